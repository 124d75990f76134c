/*
 * Shows the user info screen by inflating activity_user on top of BaseAppCompatActivity.
 */
package com.briberel.piano.kid.activity

import android.os.Bundle
import com.kids.paino.R

class UserInfoActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user)
    }
}
