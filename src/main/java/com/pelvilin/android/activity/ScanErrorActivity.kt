/*
 * Activity started through start(), which puts the scanned text under the "result" extra. onCreate
 * reads that same key into tv_result, so the two places must keep the key in step. If the extra is
 * missing, the text view is left empty. tv_back only finishes the screen.
 */
package com.pelvilin.android.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pelvilin.scriptkilluser.R

/**
 * Shown for a scanned code the app can't use: it shows the code's text.
 */
class ScanErrorActivity : AppCompatActivity() {

    companion object {
        fun start(activity: Activity, result: String) {
            activity.startActivity(Intent(activity, ScanErrorActivity::class.java).putExtra("result", result))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_error)
        findViewById<TextView>(R.id.tv_result).text = intent.getStringExtra("result")
        findViewById<TextView>(R.id.tv_back).setOnClickListener { finish() }
    }
}
