/*
 * Shows the agreement document screen by inflating its layout and does nothing else.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.landatec.aidu.R;

public class AgreeFileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agree_file);
    }

}
