/*
 * Handles notification broadcasts. The open action opens the news page and logs an open event; any
 * other action is counted as a deletion. In every case the notification is cancelled afterward,
 * and a null intent is ignored.
 */
package com.yy.only.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.umeng.analytics.MobclickAgent;
import com.yy.only.base.BaseApplication;

public class NNewsNotificationReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (null != intent)
		{
			String action = intent.getAction();
			if ("ACTION_OPEN_NNEWS_NOTIFICATION".equals(action))
			{
				// 处理需要打开资讯页的操作
				NewsNotificationManager.getInstance().open();
				
				// 友盟处理.
				MobclickAgent.onEvent(BaseApplication.getInstance(), "notice_news_open") ;
			}
			else
			{
				// 删除
				MobclickAgent.onEvent(BaseApplication.getInstance(), "notice_news_delete") ; 
			}

			// 关闭
			NewsNotificationManager.getInstance().cancel();
		}
	}
}
