/*
 * Shows the message tab's three entry rows and handles a tap on each. Customer service opens a
 * private RongIM chat with the KEFU_ID target, but only after a login check. The helper row and
 * the assembly row each hide their own dot view and then open their own screen. Both dot views are
 * looked up once in onCreate and are only ever hidden here.
 */
package com.telmetia.ontheroad.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.telmetia.ontheroad.Entity.PublicData;
import com.telmetia.ontheroad.R;
import com.telmetia.ontheroad.utill.ACache;
import com.telmetia.ontheroad.utill.UserUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * The "消息" tab: rows for customer service, the part-time helper
 * (application messages) and the assembly jobs.
 */
public class MessageActivity extends Activity implements View.OnClickListener {
	/** Chat target of the customer-service conversation. */
	public static final String KEFU_ID = "kefu";
	private ImageView message_helperpoint, message_assemblypoint;
	private PublicData publicData;
	private UserUtil userUtil = new UserUtil();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		publicData = (PublicData) getApplication();
		message_helperpoint = (ImageView) findViewById(R.id.message_helperpoint);
		message_assemblypoint = (ImageView) findViewById(R.id.message_assemblypoint);
		findViewById(R.id.message_layout_kf).setOnClickListener(this);
		findViewById(R.id.message_layout_jzzs).setOnClickListener(this);
		findViewById(R.id.message_layout_jjh).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.message_layout_kf: // 客服
			// isLogin returning 0 means nobody is logged in, so only the toast shows and no chat
			// is started.
			if (userUtil.isLogin(publicData.getUserID()) == 0) {
				Toast.makeText(this, "你还没有登录,请先登录……", Toast.LENGTH_SHORT).show();
				return;
			}
			// Stores "M" under the "kf" key in the persistent ACache before the chat opens, so the
			// value survives restarts.
			ACache.get(this).put("kf", "M");
			RongIM.getInstance().startConversation(this,
					Conversation.ConversationType.PRIVATE, KEFU_ID, "客服");
			break;
		case R.id.message_layout_jzzs: // 兼职助手
			// The dot is hidden before the screen opens, and nothing in this class shows it again.
			message_helperpoint.setVisibility(View.GONE);
			startActivity(new Intent(this, MessageHelperActivity.class));
			break;
		case R.id.message_layout_jjh: // 集结号
			message_assemblypoint.setVisibility(View.GONE);
			startActivity(new Intent(this, MessageAssemblyActivity.class));
			break;
		}
	}
}
