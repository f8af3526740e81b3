package com.minemex.knowyourfuture;

import android.app.Activity;

/**
 * Base class of the app's screens. pagetwo calls only Activity's own members on it.
 */
public class pageone extends Activity {
}
