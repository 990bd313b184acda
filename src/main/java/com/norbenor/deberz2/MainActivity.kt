/*
 * Activity whose behaviour is entirely inherited from BaseActivity.
 */
package com.norbenor.deberz2

import activity.BaseActivity

class MainActivity : BaseActivity()
