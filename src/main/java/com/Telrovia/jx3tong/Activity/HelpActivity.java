/*
 * Shows the help screen by reading the raw help resource through AppVersion.readStream into a text
 * view under a fixed title.
 */
package com.Telrovia.jx3tong.Activity;

import android.os.Bundle;
import android.widget.TextView;

import com.Telrovia.jx3tong.R;
import com.Telrovia.jx3tong.util.AppVersion;

import java.io.InputStream;

public class HelpActivity extends BaseActivity{
	
	private TextView contentText;
	
	private void loadHelpText() {
		InputStream helpStream = getResources().openRawResource(R.raw.help);
		contentText.setText(AppVersion.readStream(helpStream));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setTitleText(getResources().getString(R.string.help));
		inflateContent(R.layout.help);
		// contentText must be found before loadHelpText runs, because that method writes into it.
		contentText = (TextView)findViewById(R.id.help_content_tx);
		loadHelpText();
	}
}
