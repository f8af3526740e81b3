/*
 * Shows a reading for one person, using two values passed in the starting intent. A progress
 * dialog is shown for about five seconds. The timer then fills six text boxes from fixed tables:
 * the number in extra "str" picks one entry from each of five 32-entry tables (lucky day, number
 * and colour, and positive and negative traits), and the alphabet position of the letter in extra
 * "edtxt" picks one of 26 name texts. The share button shows an ad, draws the result layout into a
 * PNG on external storage and opens a share chooser. The back button returns to MainActivity. The
 * ad object is told about resume and pause.
 */
package com.minemex.knowyourfuture;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class pagetwo extends pageone {
	/**
	 * Made in onCreate; the share button and the resume and pause callbacks use it, so it must
	 * exist before they run.
	 */
	StartAppAd startAppAd ;

	Button back, share;
	/**
	 * Output boxes for the reading; the timer's onFinish fills all six at once, so they stay empty
	 * for the first five seconds.
	 */
	EditText lcolor, lday, lnum, pt, nt, namerepresent;
	/**
	 * Shown in onCreate and dismissed by whichever comes first: the timer finishing or the
	 * activity being destroyed.
	 */
	ProgressDialog pd;
	CountDownTimer timer;

	/**
	 * This table, luckynumber, luckycolor, positive and negative are parallel arrays of 32 entries
	 * each, read with the same index y, so any new entry must be added to all five at the same
	 * position.
	 */
	final String[] luckyday = { "Tue", "Fri", "Sat", "Sun", "Mon", "Tue",
			"Wed", "Tue", "Fri", "Sat", "Mon", "Tue", "Fri", "Sat", "Fri",
			"Fri", "Mon", "Sun", "Sat", "Fri", "Tue", "Mon", "Sun", "Sat",
			"Fri", "Tue", "Thu", "Mon", "Sat", "Sun", "Fri", "Tue" };
	final int[] luckynumber = { 2, 5, 6, 3, 6, 8, 9, 1, 2, 3, 3, 4, 5, 6, 8, 8,
			7, 6, 5, 1, 2, 3, 4, 7, 1, 6, 9, 6, 8, 7, 1, 5 };
	final String[] luckycolor = { "Pink", "White", "Blue", "Black",
			"Mixed Color", "Blue", "Green", "Red", "Yellow", "White", "Pink",
			"Gray", "Purple", "Yellow", "Cream", "Cream", "Gray", "Gray", "Pink",
			"White", "Red", "Green", "Blue", "Mixed Color", "Cream", "Pink",
			"Blue", "Gray", "Blue", "White", "Yellow", "Green" };

	/**
	 * Text for the "positive" box, read at the same index y as the lucky tables.
	 */
	final String[] positive = {
			"Occultism, mental analysis, Research, Spirituality, study",
			"Originality, leadership, ambition, progress, official",
			"Harmony, co-operation,diplomacy,affection, expression",
			"Sociablility,optimism, teaching, politics, leadership",
			"Practicality, economy, organisation, loyalty, discovery",
			"Dynamism, energy, courage, brotherhood, action",
			"Executive ability, judgement, union-leadership, patience",
			"Domesticity, artistic, fine tastes, teaching, responsibility",
			"Versatality, mental curiosity, travel, business, teaching,law",
			"Harmony, co-operation,diplomacy,affection, expression",
			"Originality, leadership, ambition, progress, official",
			"Dynamism, energy, courage, brotherhood, action",
			"Executive ability, judgement, union-leadership, patience",
			"Practicality, economy, organisation, loyalty, discovery",
			"Sociablility,optimism, teaching, politics, leadership",
			"Occultism, mental analysis, Research, Spirituality, study",
			"Domesticity, artistic, fine tastes, teaching, responsibility",
			"Versatality, mental curiosity, travel, business, teaching,law",
			"Harmony, co-operation,diplomacy,affection, expression",
			"Originality, leadership, ambition, progress, official",
			"Dynamism, energy, courage, brotherhood, action",
			"Executive ability, judgement, union-leadership, patience",
			"Practicality, economy, organisation, loyalty, discovery",
			"Sociablility,optimism, teaching, politics, leadership",
			"Occultism, mental analysis, Research, Spirituality, study",
			"Domesticity, artistic, fine tastes, teaching, responsibility",
			"Versatality, mental curiosity, travel, business, teaching,law",
			"Harmony, co-operation,diplomacy,affection, expression",
			"Originality, leadership, ambition, progress, official",
			"Dynamism, energy, courage, brotherhood, action",
			"Executive ability, judgement, union-leadership, patience",
			"Versatality, mental curiosity, travel, business, teaching,law" };

	/**
	 * Text for the "negative" box, read at the same index y.
	 */
	final String[] negative = {
			"Selfishness, laziness, destruction",
			"Sarcasm, coldness, sensitiveness",
			"Timidity, vacillation, tactless",
			"Laginess, stagnation, pessimism",
			"Restriction, unconventional, sternness",
			"Inability, slowness, postponement",
			"Inferiority, anger, impatience",
			"Carelessness, changeability, restlessness",
			"Luxurious,false pride, high desire",
			"Sarcasm, coldness, sensitiveness",
			"Inability, slowness, postponement",
			"Inferiority, anger, impatience",
			"Selfishness, laziness, destruction",
			"Timidity, vacillation, tactless",
			"Restriction, unconventional, sternness",
			"Carelessness, changeability, restlessness",
			"Luxurious,false pride, high desire",
			"Laginess, stagnation, pessimism",
			"Sarcasm, coldness, sensitiveness",
			"Inability, slowness, postponement",
			"Inferiority, anger, impatience",
			"Selfishness, laziness, destruction",
			"Timidity, vacillation, tactless",
			"Restriction, unconventional, sternness",
			"Carelessness, changeability, restlessness",
			"Luxurious,false pride, high desire",
			"Laginess, stagnation, pessimism",
			"Sarcasm, coldness, sensitiveness",
			"Inability, slowness, postponement",
			"Inferiority, anger, impatience",
			"Selfishness, laziness, destruction",
			"Inferiority, anger, impatience" };

	/**
	 * The 26 name texts, one per letter: index 0 reads "name number is 1" and index 25 reads "name
	 * number is 26". The order must match the letter array.
	 */
	final String[] text = {
			"Hello , Your Name number is 1.It indicates that you are ambitious and independent with a creative bent of mind. You will excel in professions where managerial qualities are required. You will see any work completed. You are worried about name and fame and do not yield to flattery. You want to lead others and do not want to follow. You will excuse others if they bend before you.",
			"Hello , Your Name number is 2.It indicates that you are romantic, emotional, imaginative and inventive. You love to change and this leads to frequent travels.  You change your decisions. You like good food and drinks. You will have two sources of income. You will earn name and fame elsewhere outside your native place.  You are family- oriented and respect old customs.",
			"Hello , Your Name number is 3.This number indicates that idealism, religion, expansion and optimism. You can easily spot any deception and dishonesty. You feel responsible in your work. You are a leader and good organizer. You do not want to be a subordinate to others. You will excel in a government sector where power and authority is important.",
			"Hello , Your Name number is 4.This number indicates that you view everything from an opposite angle. This mentality wil\tl make secrete enemies for you. You will concentrate more on future than on present. You are unconventional and become a revolutionist. You excel in mathematics and law. You are more prone to skin diseases.",
			"Hello , Your Name number is 5.It indicates versatility and communication. You will have skill in different subjects and very tactful in your speech. You are calculative in spending money. You love commerce, finance and banking related subjects. Since your analysis will be generally correct, you will excel in stock exchange and shares.",
			"Hello , Your Name number is 6.It indicates magnetism and love You like to dress neatly and attractive to others. You are soft with sweet voice. You involve into love affairs and spend money on luxurious articles. You are fit for professions where artistic nature involved. You should control jealousy.",
			"Hello , Your Name number is 7.This number indicates spirituality, mystery and sensitivity. You are sympathetic to the feelings of others. Your dreams often come true. You have interest in mysterious things like gods and devils. Your philosophical outlook will become an obstacle in earning money. You love reading books and enjoy indoor sports.",
			"Hello , Your Name number is 8.It indicates patience and duty. You are misunderstood most often by others. You have a warm heart but you appear cold and undemonstrative to others. You will see either great failures or great success in your life. You maintain limitations in every thing. Your spouse will have a dominating nature.",
			"Hello , Your Name number is 9.This number represents stubborn nature, courage and aggressiveness. You are action-oriented and do not want to waste time in thinking. You are straight forward and you do not care even your superiors. You feel life is a battle and hence you make enemies quickly. You should control your anger and be diplomatic.",
			"Hello , Your Name number is 10.This number is a symbol of warnings of hidden dangers, trial and treachery from others. You will face difficulty in uniting many separated things. There would be conflict in every sphere of life. There would be a third party involvement in your personal affairs which ruin your life.",
			"Hello , Your Name number is 11.The symbolism of this number is suffering and anxiety of mind. You should be alert in every situation and beware of false flattery from others. You will become victim of others' misdeeds. You will suffer from emotional stress and mental anguish as a result of bitter lessons you will learn.",
			"Hello , Your Name number is 12.This number indicates change of plans, place and regeneration of new ideas. It is a symbol of power which if wrongly used will wreak destruction upon itself. Unknown and sudden misfortunes will fall on you. Financial loss and ill health are indicated.",
			"Hello , Your Name number is 13.It indicates danger from natural forces such as storms, water, air, fire etc. You will have success in communication, writing, publishing and all media related matters. You will lose in betting, speculation and stock market. ",
			"Hello , Your Name number is 14.It represents magic and mystery. You will talk convincingly. You love music, art and drama. You can obtain money, gifts and favors from others. Do not use your mystical powers for selfish purpose. With them, you can bring great happiness to others.",
			"Hello , Your Name number is 15.This number indicates danger of accidents and the defeat of one's plans. If you follow your inner voice, you can escape from dangers. You may reach top most position in your profession, but there would be sudden fall from that position. You should heed the warning signs and plan the things to avoid misfortunes.",
			"Hello , Your Name number is 16.It is a spiritual number that represents love and peace. Worldly difficulties will not touch you and finally your soul will rise to higher planes. Always try to help others. People will slowly realize your philanthropic nature. Your name will live after you for a long time.",
			"Hello , Your Name number is 17.It indicates tensions and quarrels. You will involve into bitter quarrels with others. There is a warning of dangers and treachery from others. There may be accidents from air, fire and storms. Do not try to make money through wars or revolutionary methods.",
			"Hello , Your Name number is 18.This number is regarded as fortunate and extremely favorable. You will be successful in all of your endeavors. Happiness and honor will be yours. There are chances of reaching to top position in your career. There may be benefits from Government people and projects.",
			"Hello , Your Name number is 19.It represents the awakening of new purpose, new plans and new ambitions. There would be delays and obstacles in your undertakings. You should take the help of your mind to achieve success. Gods will help you, so have faith. But there may be dissatisfaction in monetary gains.",
			"Hello , Your Name number is 20.It promises general success, advancement, honors and awards. Even though there is a struggle, you will gain victory at the end. You will have elevation in your career and life. You will have sweet speech, active thinking and a magnetic personality.",
			"Hello , Your Name number is 21.This number indicates a person who cannot resist the attacks from others. You will trust in people who are not trust-worthy. This leads to backstabbing and cheating. Even though, you are a good person, people will try to throw stones against you. So, be watchful.",
			"Hello , Your Name number is 22.This number represents success by the help of friends and superiors. There will be good communication. You will receive all kinds of prosperity and wealth. You can make your plans successful with the cooperation of people in high position.",
			"Hello , Your Name number is 23.It is a favorable number to enjoy success and luxuries in life. You will receive help from people in high position. There will be gains through love and the opposite sex. You will have original thoughts, good logic and eloquent speech. There may be fickle mindedness.",
			"Hello , Your Name number is 24.This number promises authority, power and command. You will receive great rewards in your work. Your creative ability and imagination will give you success. You should control short temper and try to keep your mind peaceful.",
			"Hello , Your Name number is 25.This number is full of contradiction. You can not take wise decisions and hence you will meet with failures. You may face losses through trust in others, powerful opposition from enemies and competitors in business. Court litigations are also indicated.",
			"Hello , Your Name number is 26.This number represents a lonely and isolated person. You may be a genius with high intelligence but you can not get material success. There may be some revolutionary ideas which will not materialize. You will have difficulties in profession and there may be loss of prestige" };

	/**
	 * Lower-case alphabet; a letter's position in this array is the index into text.
	 */
	final String[] letter = { "a", "b", "c", "d", "e", "f", "g", "h", "i", "j",
			"k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w",
			"x", "y", "z" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_two);
		startAppAd = new StartAppAd(this);

		namerepresent = findViewById(R.id.editText1);
		Typeface.createFromAsset(getAssets(), "fonts/font.TTF");
		lnum = findViewById(R.id.EditText04);
		Typeface.createFromAsset(getAssets(), "fonts/font.TTF");
		lday = findViewById(R.id.editText2);
		Typeface.createFromAsset(getAssets(), "fonts/font.TTF");
		lcolor = findViewById(R.id.EditText01);
		Typeface.createFromAsset(getAssets(), "fonts/font.TTF");
		pt = findViewById(R.id.EditText02);
		Typeface.createFromAsset(getAssets(), "fonts/font.TTF");
		nt = findViewById(R.id.EditText03);
		Typeface.createFromAsset(getAssets(), "fonts/font.TTF");

		back = findViewById(R.id.button2);
		share = findViewById(R.id.button1);
		// Creates and shows the dialog in one call; it covers the screen while the text boxes are
		// still empty.
		pd = ProgressDialog.show(this, "Processing", "Please wait...");

		// Runs for 5000 ms and ticks every 1000 ms. onTick is empty, so the only effect is
		// onFinish after about five seconds, which acts as a fixed delay.
		timer = new CountDownTimer(5000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
			}

			@Override
			public void onFinish() {
				// The dismiss happens only while the dialog is up, so a dialog that was already
				// closed is not dismissed a second time.
				if (pd.isShowing()) {
					pd.dismiss();
				}
				// If "edtxt" matches no letter (empty, more than one character, a digit),
				// letterIndex stays 0 and the text for name number 1 is shown.
				int letterIndex = 0;
				for (int i = 0; i < letter.length; i++) {
					// The extra is read again on each pass. If the extras bundle or "edtxt" is
					// missing, the call on s throws a NullPointerException. Matching ignores case:
					// "C" equals "c" at i = 2, so letterIndex becomes 2.
					String s = (String) getIntent().getExtras().get("edtxt");
					System.out.println("charater=" + s);
					if (s.equalsIgnoreCase(letter[i])) {
						letterIndex = i;
						break;
					}
				}
				String str = (String) getIntent().getExtras().get("str");
				// "str" must be a decimal integer, or parseInt throws NumberFormatException. The
				// result must be from 0 to 31, because each of the five tables below has 32
				// entries; anything else throws ArrayIndexOutOfBoundsException.
				int y = Integer.parseInt(str);

				// Example with y = 3: the colour is "Black", the day is "Sun" and the number is 3.
				lcolor.setText(luckycolor[y]);
				lday.setText(luckyday[y]);
				// Appending "" makes a String. Passing the bare int to setText would treat it as a
				// string resource id, not as text to show.
				lnum.setText(luckynumber[y] + "");
				pt.setText(positive[y]);
				nt.setText(negative[y]);

				// Example: "edtxt" = "C" gives letterIndex 2, so the box shows the text starting
				// "Your Name number is 3".
				namerepresent.setText(text[letterIndex]);
			}
		};
		timer.start();

		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
                // An ad is requested and shown before the image is made; the capture and share
                // below go ahead either way.
                startAppAd.loadAd();
                startAppAd.showAd();
				// Render the layout into a bitmap and share it as a PNG
				View v1 = findViewById(R.id.linear);
				v1.setBackgroundResource(R.drawable.bg_2);
				v1.setDrawingCacheEnabled(true);
				v1.buildDrawingCache(true);
				
				// Size from the last layout pass. createBitmap throws IllegalArgumentException if
				// either value is 0, which is the case when the view has not been laid out.
				int width = v1.getWidth();   
				int height = v1.getHeight();   

				   // ARGB_8888 keeps full colour and alpha, at 4 bytes per pixel.
				   Bitmap save = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);   

				   Canvas canvas = new Canvas(save);   

				   // Paints the view and all its children onto the bitmap through the canvas, at
				   // the view's own size.
				   v1.draw(canvas);   

				   // Root of shared external storage; the image goes in a folder directly under
				   // it.
				   File sdCardFile = Environment.getExternalStorageDirectory();   

				   // If external storage cannot be written, no file is made, no share sheet
				   // opens and a message says so. The background is still reset below.
				   if ( sdCardFile.canWrite() ){   

    				   // Folder "Astrology" under the storage root; mkdirs does nothing if it
    				   // already exists.
    				   File viewerFile = new File(sdCardFile,"Astrology");   

    				   viewerFile.mkdirs();
    				   
       				   File file = new File(viewerFile,"Astrology.png");   
    				   
    				   // The file name is fixed, so each share replaces the image from the last
    				   // one.
    				   if (file.exists ())
         				   file.delete (); 
    				   try {
       				   file.createNewFile();
    				   FileOutputStream out = new FileOutputStream(file);   

    				   // PNG is lossless, so the quality value of 100 has no effect here; the
    				   // stream is closed before the file is shared so all bytes are written.
    				   save.compress(Bitmap.CompressFormat.PNG, 100, out);
    				   
    				   out.close();   

    				   // ACTION_SEND with an image MIME type and the file in EXTRA_STREAM lets any
    				   // app that accepts images receive it; createChooser makes the user pick the
    				   // app each time.
    				   Intent i = new Intent(Intent.ACTION_SEND);
    				   i.setType("image/*");
    				   i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
    				   startActivity(Intent.createChooser(i, "Share Image!"));
    				   }
    				   catch (IOException e) {
    					// Reached if creating, writing or closing the file fails; the chooser is
    					// then not opened and the user sees a toast.
    					e.printStackTrace();
    					Toast.makeText(pagetwo.this, "Could not save the image", Toast.LENGTH_LONG).show();
    				}
				} else {
					Toast.makeText(pagetwo.this, "Could not save the image", Toast.LENGTH_LONG).show();
				}

				// Turns off the drawing cache switched on above; this runs whether or not the save
				// worked.
				v1.setDrawingCacheEnabled(false);

				// The layout ends up with a transparent background, not the one it had before the
				// share.
				v1.setBackgroundColor(Color.TRANSPARENT);

			}
		});

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This listener is set only on the back button, so the case always matches; other
				// ids do nothing.
				switch (v.getId()) {
				case R.id.button2:
					Intent i = new Intent(pagetwo.this, MainActivity.class);
					startActivity(i);
					// Finishing removes this screen from the back stack, so pressing Back from
					// MainActivity does not return to an old reading.
					finish(); 

				}
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be displayed.
		return true;
	}
	
	@Override
	public void onResume(){
		super.onResume();
		
		// The ad object is forwarded the resume so it follows this activity's state.
		startAppAd.onResume();
	}
	
	@Override
	public void onPause(){
		super.onPause();
		
		// The ad object is forwarded the pause, matching the call in onResume.
		startAppAd.onPause();
	}

	@Override
	protected void onDestroy() {
		// A screen left or rotated within the 5 s must not be filled or have its dialog dismissed
		// later, and its dialog window must not outlive it.
		timer.cancel();
		if (pd.isShowing()) {
			pd.dismiss();
		}
		super.onDestroy();
	}

}
