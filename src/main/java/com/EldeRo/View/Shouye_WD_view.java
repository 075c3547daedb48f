/*
 * Builds the account panel: it shows the signed-in user's name and nickname, opens a screen for
 * each tapped row, and asks the server for the newest Android version. The constructor wires every
 * row to onClick and fills the names once; updata can be called again to refresh them after the
 * user changes. The callback in BanbenGengxin compares the server's version with this app's
 * version name through isNewer, then shows or hides the version mark.
 */
package com.EldeRo.View;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.EldeRo.activity.Wenti_Activity;
import com.EldeRo.activity.Wo_ShenqingTuikuan_Activity;
import com.EldeRo.activity.Wo_TuikuanChuli_Activity;
import com.EldeRo.activity.Wo_WodeKajuan_Activity;
import com.EldeRo.activity.Wo_XiaoxiJilu_Activity;
import com.EldeRo.activity.wo_Chongzhi_Activity;
import com.EldeRo.activity.wo_Tixian_Activity;
import com.EldeRo.servicemodel.JS_BanbenGenxin_model;
import com.EldeRo.serviceshell.ServiceShell;
import com.EldeRo.state.AppStore;
import com.prilevex.lib.UI;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;
import com.example.eldeRo.R;

/**
 * 我的: the signed-in user, the rows to the user's screens, and the version check.
 */
public class Shouye_WD_view extends FrameLayout implements View.OnClickListener {
	private Context context;
	private TextView wo_NAME_TV, wo_Nickname_TV;
	private View wo_banben_IV;

	public Shouye_WD_view(Context context) {
		super(context);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.view_wo, this);
		wo_NAME_TV = (TextView) findViewById(R.id.wo_NAME_TV);
		wo_Nickname_TV = (TextView) findViewById(R.id.wo_Nickname_TV);
		wo_banben_IV = findViewById(R.id.wo_banben_IV);
		// Each id here gets the click handler; a row added to the layout also needs its id here
		// and a case in onClick.
		int[] ids = { R.id.wo_kajuan_LL, R.id.wo_XiaofeiJilu_LL, R.id.wo_ShenqingTuikuan_LL,
				R.id.wo_TuikuanChuli_LL, R.id.wo_chongzhi_LL, R.id.wo_Tixian_LL,
				R.id.wo_changjianWenti_LL, R.id.wo_Banbengengxin_LL };
		for (int id : ids) {
			findViewById(id).setOnClickListener(this);
		}
		updata();
	}

	/** 显示当前用户 */
	public void updata() {
		String name = "", nick = "";
		// user_model wins over model when both are set; with neither set, both text views show
		// empty text.
		if (AppStore.user_model != null) {
			name = AppStore.user_model.userName;
			nick = AppStore.user_model.userNick;
		} else if (AppStore.model != null) {
			name = AppStore.model.USERNAME;
			nick = AppStore.model.USERNICK;
		}
		wo_NAME_TV.setText(name == null ? "" : name);
		wo_Nickname_TV.setText(nick == null ? "" : nick);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wo_kajuan_LL:
			UI.push(Wo_WodeKajuan_Activity.class);
			break;
		case R.id.wo_XiaofeiJilu_LL:
			UI.push(Wo_XiaoxiJilu_Activity.class);
			break;
		case R.id.wo_ShenqingTuikuan_LL:
			UI.push(Wo_ShenqingTuikuan_Activity.class);
			break;
		case R.id.wo_TuikuanChuli_LL:
			UI.push(Wo_TuikuanChuli_Activity.class);
			break;
		case R.id.wo_chongzhi_LL:
			UI.push(wo_Chongzhi_Activity.class);
			break;
		case R.id.wo_Tixian_LL:
			// Unlike the other rows, this screen is started with an Intent so it can carry the
			// extra "type" = 1.
			Intent intent = new Intent(context, wo_Tixian_Activity.class);
			intent.putExtra("type", 1);
			context.startActivity(intent);
			break;
		case R.id.wo_changjianWenti_LL:
			UI.push(Wenti_Activity.class);
			break;
		case R.id.wo_Banbengengxin_LL:
			BanbenGengxin(1);
			break;
		default:
			break;
		}
	}

	/**
	 * 版本更新: asks for the newest Android version (type "0") and shows the mark on the version
	 * row when it is newer than this app's. type 1 (the row was tapped) also tells the user.
	 */
	public void BanbenGengxin(final int type) {
		ServiceShell.BanbenGengxin("0", new DataCallback<JS_BanbenGenxin_model>() {
			@Override
			public void run(ServiceContext ctx, JS_BanbenGenxin_model data) {
				// A failed call or an empty answer leaves the mark as it was and shows no toast,
				// even when the row was tapped.
				if (!ctx.isSucceeded() || data == null || data.jsonResult == null
						|| data.jsonResult.rows == null || data.jsonResult.rows.isEmpty()) {
					return;
				}
				// Only the first row's VNUM is compared.
				String vnum = data.jsonResult.rows.get(0).VNUM;
				boolean xin = isNewer(vnum, banben());
				wo_banben_IV.setVisibility(xin ? View.VISIBLE : View.GONE);
				if (type == 1) {
					UI.showToast(xin ? "发现新版本 " + vnum : "已是最新版本");
				}
			}
		});
	}

	/** 本应用的版本名 */
	private String banben() {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "0";
		}
	}

	/**
	 * Compares dotted versions part by part, digits only, e.g. "1.10" is newer than "1.9".
	 */
	static boolean isNewer(String vnum, String own) {
		// The "" + form turns a null version into "null". That part has no digits, so it counts as
		// 0.
		String[] a = ("" + vnum).split("\\."), b = ("" + own).split("\\.");
		// A missing part counts as 0, so "1.2" equals "1.2.0". "2.0.1" against "2.0" returns true
		// at the third part because 1 > 0. Equal versions end the loop and return false.
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			long x = i < a.length ? shuzi(a[i]) : 0, y = i < b.length ? shuzi(b[i]) : 0;
			if (x != y) {
				return x > y;
			}
		}
		return false;
	}

	private static long shuzi(String s) {
		// Non-digits are dropped first, so "3b" reads as 3 and "beta" as 0.
		s = s.replaceAll("[^0-9]", "");
		return s.length() == 0 ? 0 : Long.parseLong(s);
	}
}
