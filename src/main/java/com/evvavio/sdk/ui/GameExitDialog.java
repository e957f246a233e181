/*
 * Builds a dialog in code whose content is a vertical stack: the question line, then the quit
 * button, then the cancel button. Both buttons do nothing until callers pass listeners through the
 * two setters. Clicking a button does not close a plain Dialog, so a listener that should close it
 * must call dismiss itself.
 */
package com.evvavio.sdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks whether to quit the game, with a quit and a cancel button.
 */
public class GameExitDialog extends Dialog {
	private final Button positive;
	private final Button negative;

	public GameExitDialog(Activity context) {
		super(context);
		setTitle("退出游戏");
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView message = new TextView(context);
		message.setText("确定要退出游戏吗？");
		positive = new Button(context);
		positive.setText("退出");
		negative = new Button(context);
		negative.setText("取消");
		layout.addView(message);
		layout.addView(positive);
		layout.addView(negative);
		setContentView(layout);
	}

	public void setPositiveOnClickListener(View.OnClickListener listener) {
		positive.setOnClickListener(listener);
	}

	public void setNegativeOnClickListener(View.OnClickListener listener) {
		negative.setOnClickListener(listener);
	}
}
