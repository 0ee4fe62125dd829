/*
 * Base activity that calls the abstract processAfterCheckAppStatus right after AppCompatActivity's
 * onCreate, so each subclass does its screen setup there.
 */
package com.evbelor.lib.mvvm.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/*
 * activity 基类
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        processAfterCheckAppStatus()
    }

    abstract fun processAfterCheckAppStatus()
}
