/*
 * Declares an empty, open Activity subclass for other screens to extend.
 */
package com.briberel.piano.kid.activity

import android.app.Activity

open class BaseAppCompatActivity : Activity()
