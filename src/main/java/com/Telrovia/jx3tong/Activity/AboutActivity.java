/*
 * Shows the about screen: a title with the refresh control hidden, the text of the raw about
 * resource, and the app's version name.
 */
package com.Telrovia.jx3tong.Activity;

import android.os.Bundle;
import android.widget.TextView;

import com.Telrovia.jx3tong.R;
import com.Telrovia.jx3tong.util.AppVersion;

import java.io.InputStream;

public class AboutActivity extends BaseActivity {

	private TextView versionText, contentText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setRefreshHidden(true);
		setTitleText(getString(R.string.about));
		inflateContent(R.layout.about);
		
		versionText = (TextView)findViewById(R.id.tx_version);
		contentText = (TextView)findViewById(R.id.about_content_tx);
		// The raw stream goes straight to AppVersion.readStream, and the text it returns fills the
		// content view.
		InputStream aboutStream = getResources().openRawResource(R.raw.about);
		contentText.setText(AppVersion.readStream(aboutStream));
		versionText.setText("Version:" + AppVersion.getVersionName(this));
	}
}
