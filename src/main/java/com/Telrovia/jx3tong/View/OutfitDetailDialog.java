/*
 * Shows the details of one OutfitDetail in a dialog. onCreate sets the layout, looks up every
 * field view in initViews, then fills them in bindData. bindData picks the faction side of the
 * name and the suit list, applies an optional prefix and builds the hole lines. Any view whose
 * text ends up null or empty is hidden. The close image dismisses the dialog, and touches outside
 * it do not cancel it.
 */
package com.Telrovia.jx3tong.View;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Telrovia.jx3tong.R;
import com.Telrovia.jx3tong.database.OutfitDetail;

public class OutfitDetailDialog extends AlertDialog implements View.OnClickListener {

	private Context context;
	private OutfitDetail outfit;
	private ImageView closeButton;

	private TextView nameView;
	private TextView baseView;
	private TextView additionView;
	private TextView specialView;
	private TextView holeView;
	private TextView taozListView;
	private TextView taozSxView;
	private TextView pinzhiView;
	private TextView scoreView;
	private TextView tjandhqView;
	/**
	 * A null or empty prefix means the name and suit list are shown without a prefix.
	 */
	private String prefix = "";
	/**
	 * A value of 1 selects the part before '|' in split name and suit fields; any other value
	 * selects the part after it.
	 */
	private int zhenyingFlag = 1;

	public OutfitDetailDialog(Context context, OutfitDetail outfit) {
		super(context);
		this.context = context;
		this.outfit = outfit;
	}
	public OutfitDetailDialog(Context context, OutfitDetail outfit, String prefix) {
		super(context);
		this.context = context;
		this.outfit = outfit;
		this.prefix = prefix;
	}
	public OutfitDetailDialog(Context context, OutfitDetail outfit, String prefix , int zhenyingFlag) {
		super(context);
		this.context = context;
		this.outfit = outfit;
		this.prefix = prefix;
		this.zhenyingFlag = zhenyingFlag;
	}
	private void initViews() {
		closeButton = (ImageView) findViewById(R.id.outfit_detail_close);
		closeButton.setOnClickListener(this);

		nameView = (TextView) findViewById(R.id.of_detail_name);
		baseView = (TextView) findViewById(R.id.of_detail_base);
		additionView = (TextView) findViewById(R.id.of_detail_addition);
		specialView = (TextView) findViewById(R.id.of_detail_special);
		holeView = (TextView) findViewById(R.id.of_detail_hole);
		taozListView = (TextView) findViewById(R.id.of_detail_taozlist);
		taozSxView = (TextView) findViewById(R.id.of_detail_taozsx);
		pinzhiView = (TextView) findViewById(R.id.of_detail_pinzhi);
		scoreView = (TextView) findViewById(R.id.of_detail_score);
		tjandhqView = (TextView)findViewById(R.id.of_detail_tjandhq);
	}

	/**
	 * Null or empty content hides the view with GONE rather than leaving a blank line; a null view
	 * is skipped.
	 */
	private void setTextOrHide(TextView view, String content) {
		if (view != null) {
			if (content != null && content.length() != 0) {
				view.setText(content);
			} else {
				view.setVisibility(View.GONE);
			}
		}
	}

	@SuppressLint("NewApi")
	private void bindData() {
		if (outfit != null) {
			// 先根据阵营显示数据
			String taozList = outfit.getTaozList();
			String name = outfit.getName();
			Log.e("wangdahai","In OUTFIT detail name = "+name);
			Log.e("wangdahai","In OUTFIT detail mZhenyingFlag = "+zhenyingFlag);
			// For example, "A|B" gives "A" when zhenyingFlag is 1 and "B" otherwise.
			if (taozList != null && taozList.contains("|")) {
				String[] sides = taozList.split("\\|");
				if (zhenyingFlag == 1) {
					taozList = sides[0];
				} else {
					taozList = sides[1];
				}
			}
			if (name.contains("|")) {
				String[] sides = name.split("\\|");
				if (zhenyingFlag == 1) {
					name = sides[0];
				} else {
					name = sides[1];
				}
			}
			// 适应陶铸
			String taozText = "";
			// No prefix: the chosen side of the suit list is shown as stored. Otherwise each non-blank
			// CRLF-separated line becomes its own prefixed line, e.g. prefix "P", "a\r\nb" gives
			// "P·a\nP·b\n".
			if (prefix == null || prefix.isEmpty()) {
				taozText = taozList;
			} else {
				// With a prefix, the name becomes, for example, "P·Name".
				name = prefix + "·" + name;
				if (taozList != null) {
					String[] taozLines = taozList.split("\r\n");
					for (int i = 0; i < taozLines.length; i++) {
						if (taozLines[i].trim().length() > 0) {
							taozText += prefix + "·" + taozLines[i] + "\n";
						}
					}
				}
			}

			// 孔眼
			String hole = "";
			String holes = outfit.getHole();
			// Each CRLF-separated hole entry gets the str_icon_text string in front and a newline
			// after it; for example, "a\r\nb" gives that string plus "a\n", then that string plus
			// "b\n". Unlike the suit lines, blank entries are kept.
			if (holes != null && !holes.isEmpty()) {
				String[] holeList = holes.split("\r\n");
				for (int i = 0; i < holeList.length; i++) {
					hole += context.getString(R.string.str_icon_text)
							+ holeList[i] + "\n";
				}
			}
			// Each view is set or hidden on its own, so a field with no data drops out of the
			// dialog without affecting the others.
			setTextOrHide(nameView, name);
			setTextOrHide(baseView, outfit.getBase());
			setTextOrHide(additionView, outfit.getAddition());
			setTextOrHide(specialView, outfit.getSpecial());
			setTextOrHide(holeView, hole);
			setTextOrHide(taozListView, taozText);
			setTextOrHide(taozSxView, outfit.getTaozAttribute());
			setTextOrHide(pinzhiView, outfit.getPinzhi());
			setTextOrHide(scoreView, outfit.getScore());
			setTextOrHide(tjandhqView, outfit.getTjAndHq());
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		// Only the close image registers this listener, so other ids fall through.
		case R.id.outfit_detail_close:
			this.dismiss();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.outfit_detail_view);
		// initViews must come before bindData, which writes into the views it finds, and both need
		// setContentView first so findViewById can locate them.
		initViews();
		bindData();

		this.setCanceledOnTouchOutside(false);
	}
}
