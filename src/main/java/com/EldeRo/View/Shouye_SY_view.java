/*
 * Shows a pull-to-refresh list of entries loaded through ServiceShell.Shouye_Taocan, sorted by
 * start time, with drop-down popups that filter by type, area and start date, plus a share action.
 * Every load goes through getJS, whose callback replaces the shared list that Shouye_adapter
 * displays, or swaps in a one-row tip adapter when the reply has no rows. Filters live in the
 * start, area and type fields, and popup dismissals, row taps and the adapter's shaixuan callback
 * write them. A fling sets isScroll, and most reload entry points skip their work until scrolling
 * goes idle. Loading more rows is done by requesting a larger raws count from page 1, not by
 * moving to a new page.
 */
package com.EldeRo.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.EldeRo.View.SelectItemView.SelectItemAdapter;
import com.EldeRo.adapter.Shouye_adapter;
import com.EldeRo.adapter.Shouye_adapter.on_ShaiXuan_Listener;
import com.EldeRo.entity.Shouye_Taocan_entity;
import com.EldeRo.servicemodel.JS_Shouye_model;
import com.EldeRo.servicemodel.item_Shouye_model;
import com.EldeRo.serviceshell.ServiceShell;
import com.EldeRo.tools.CommonTool;
import com.EldeRo.tools.shareSDK_tools;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;
import com.example.eldeRo.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Shouye_SY_view extends FrameLayout implements OnClickListener, OnRefreshListener2<ListView>, on_ShaiXuan_Listener, OnScrollListener
{
	private PullToRefreshListView mylistview;
	private Context context;
	private ImageView shouye_Saoyisao_IV;
	private LinearLayout shouye_fujin_TV, shouye_HOT_TV, shouye_shijian_TV;
	private TextView shouye_Chenshi_TV;
	private String[] ChengQu_LOCCITY;
	/**
	 * page is never reassigned, so every request starts at page 1; raws is the row count, which
	 * pull-up grows by 10 and which filter changes and pull-down reset to 10.
	 */
	private int page = 1, raws = 10;
	private ArrayList<item_Shouye_model> model;
	/**
	 * This is the same list object the adapter was built with, so clearing or filling it here
	 * changes what the adapter shows after notifyDataSetChanged.
	 */
	private List<Shouye_Taocan_entity> list = new ArrayList<Shouye_Taocan_entity>();
	private Shouye_adapter adapter;
	/**
	 * area holds a 1-based index into ChengQu_LOCCITY and type holds a hot-menu row index plus 2,
	 * both as strings; start holds a yyyy-MM-dd date; area and type begin as null.
	 */
	private String area, type;
	/**
	 * Set during a fling and cleared when scrolling goes idle; the reload methods check it and
	 * skip while it is true.
	 */
	private boolean isScroll = false;
	private String start = "";
	/**
	 * days and years are parallel arrays filled by getDATA, so the same index gives the day label
	 * and its year.
	 */
	private String[] days;
	private String[] years;
	private int days_size=24;
	
    /**
     * The layout must be inflated before init, because initview looks up its views by id and the
     * first fetch starts right away.
     */
    public Shouye_SY_view(Context context) 
    {
		super(context);
		this.context = context;
		
		LayoutInflater.from(context).inflate(R.layout.view_shouye, this);
		init();
	}

	/**
	 * Order matters: initview creates the list, adapter and views that initdata's fetch and
	 * onclick's listeners use.
	 */
	private void init() 
	{
	    initview();
		initdata();
		onclick();
	}

	private void initview() 
	{
		shouye_Chenshi_TV=(TextView) findViewById(R.id.shouye_Chenshi_TV);
		shouye_Saoyisao_IV = (ImageView) findViewById(R.id.shouye_Saoyisao_IV);
		shouye_HOT_TV = (LinearLayout) findViewById(R.id.shouye_HOT_TV);
		shouye_fujin_TV = (LinearLayout) findViewById(R.id.shouye_fujin_TV);
		shouye_shijian_TV = (LinearLayout) findViewById(R.id.shouye_shijian_TV);
		mylistview=(PullToRefreshListView) findViewById(R.id.shouyeListView);
		ChengQu_LOCCITY = getResources().getStringArray(R.array.ChengQu_LOCCITY);
		mylistview.setMode(Mode.BOTH);
		adapter=new Shouye_adapter(context,list);
		adapter.setOn_ShaiXuan_Listener(this);
		mylistview.setAdapter(adapter);
		mylistview.setOnRefreshListener(this);
		mylistview.setOnScrollListener(this);
		days=getDATA();
	}
	
	private void onclick() 
	{
		shouye_Chenshi_TV.setOnClickListener(this);
		shouye_Saoyisao_IV.setOnClickListener(this);
		shouye_HOT_TV.setOnClickListener(this);
		shouye_fujin_TV.setOnClickListener(this);
		shouye_shijian_TV.setOnClickListener(this);
	}

	/* 当进入套餐页面时才加载的数据 */
	public void initdata()
	{
		// Both branches clear the list and fetch; the only difference is that when any filter is
		// set, all three are reset to empty first.
		if(isScroll==false)
		{
			if(CommonTool.getIsNull(start)&&CommonTool.getIsNull(area)&&CommonTool.getIsNull(type))
			{
				list.clear();
				getJS();
			}else {
				if(list!=null)
				{
					list.clear();
				}
				start="";
				area="";
				type="";
				getJS();
			}
		}

	}
	
	/**
	 * Unlike initdata, this resets the filters without checking whether they are set.
	 */
	public void init_updata()
	{
		if(isScroll==false)
		{
			list.clear();
			start="";
			area="";
			type="";
			getJS();
		}
		
	}
	
	@Override
	public void onClick(View v) 
	{
		switch (v.getId())
		{ 
		case R.id.shouye_Saoyisao_IV:
			showShare();
			break;
		case R.id.shouye_HOT_TV://热门
			// Row i of this menu becomes type i+2 in showtankuang, so the first row requests type
			// "2".
			String[] strings={"游泳","健身房","SPA","健身/SPA","游泳/健身","游泳/SPA","游泳/健身/SPA"};
			int[] dras={R.drawable.yyc,R.drawable.jsf,R.drawable.spa,R.drawable.y05,R.drawable.y06,
					R.drawable.y07,R.drawable.y08};
			showtankuang(strings,dras,shouye_HOT_TV);
			
		 break;
		case R.id.shouye_fujin_TV://成渝
			// Mode 1 makes the dismissal store the picked index + 1 as area.
			showShijian(shouye_fujin_TV, 1, ChengQu_LOCCITY);
			break;
		case R.id.shouye_shijian_TV://时间
			if(days==null)
			{
				days=new String[]{"8月1日","8月2日","8月3日","8月4日","8月5日","8月6日"};
			}
			showShijian(shouye_shijian_TV, 2, days);
			break;
		default:
			break;
		}
	}
	
	
	/* 获取开始时间的日期 */
	private String[] getDATA() 
	{
		// Builds 24 consecutive days starting today: index 0 is today and index 23 is 23 days
		// later.
		String[] days = new String[days_size];
		years = new String[days_size];
		SimpleDateFormat yearsFormat = new SimpleDateFormat("yyyy年");
		SimpleDateFormat dayFormat = new SimpleDateFormat("MM月dd日");
		for (int i = 0; i < days.length; i++) 
		{
			// The product is computed in int before it is added to the long: 86,400,000 × 23 =
			// 1,987,200,000 fits, and it keeps fitting only while days_size is at most 25.
			Date date = new Date(System.currentTimeMillis()+(1000*60*60*24)*i);
			// Each day keeps its own year, so a list that runs into January dates December right.
			years[i]=yearsFormat.format(date);
			days[i]=dayFormat.format(date);
		}
		
		return days;
	}

	/**
	 * Reuses the date-time dialog layout but hides the hour and minute wheels, so only the first
	 * wheel is used; type 2 means a date pick and any other value means an area pick.
	 */
	private void showShijian(View views, final int type, final String[] days) 
	{

		View view = LayoutInflater.from(context).inflate(R.layout.dialog_shouye_shijian, null);

		final SelectItemView day = (SelectItemView) view.findViewById(R.id.select_day);
		SelectItemView shi = (SelectItemView) view.findViewById(R.id.select_shi);
		SelectItemView fen = (SelectItemView) view.findViewById(R.id.select_fen);

		shi.setVisibility(View.GONE);
		fen.setVisibility(View.GONE);

		day.setAdapter(new SelectItemAdapter() {
			@Override
			public String getItem(int position) 
			{
				return days[position];
			}
			@Override
			public int getCount() 
			{
				return days.length;
			}
		});

		shi.setAdapter(new SelectItemAdapter() 
		{	
			@Override
			public String getItem(int position) 
			{
				// Pads to two digits, e.g. 5 gives "05" and 12 gives "12".
				return position < 10 ? "0" + position : position + "";
			}
			@Override
			public int getCount() 
			{
				return 24;
			}
		});

		fen.setAdapter(new SelectItemAdapter() 
		{	
			@Override
			public String getItem(int position) 
			{
				return position < 10 ? "0" + position : position + "";
			}
			@Override
			public int getCount() 
			{
				return 60;
			}
		});

		// The popup is as wide as the tab it drops from.
		final PopupWindow pop = new PopupWindow(view, views.getWidth(),
				LayoutParams.WRAP_CONTENT, true);
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);
		pop.setFocusable(true);
		pop.showAsDropDown(views, view.getMeasuredWidth(), 0);

		// The choice is applied on any dismissal, including a touch outside, so closing the popup
		// always reloads with the wheel's current item.
		pop.setOnDismissListener(new OnDismissListener() 
		{	
			@Override
			public void onDismiss() 
			{
				if(type==2)
				{
					// Joins the year and day at the same index into the "yyyy年MM月dd日" pattern, so
					// it parses back into a full date that is then reformatted as yyyy-MM-dd for
					// the request.
					String date=years[day.getSelectItem()]+days[day.getSelectItem()];
					try {
						SimpleDateFormat df=new SimpleDateFormat("yyyy年MM月dd日");
						SimpleDateFormat df2=new SimpleDateFormat("yyyy-MM-dd");
						Date da=df.parse(date);
						start=df2.format(da);
						Log.e("zjp", "==="+start);
					} catch (ParseException e) {
						e.printStackTrace();
					}
					list.clear();
					adapter.notifyDataSetChanged();
					raws=10;
					getJS();
				}else {
					list.clear();
					raws=10;
					// The wheel index is 0-based while area is 1-based, so the third entry sends
					// "3".
					area=(day.getSelectItem()+1)+"";
					adapter.notifyDataSetChanged();
					getJS();
				}
				
			}
		});
		
	}
	
	/**
	 * dras is read at the same index as names, so it must be at least as long as names.
	 */
	private void showtankuang(String[] names, int[] dras, View views)
	{
		LayoutInflater inflater=LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dialog_shouye_hot, null);
		
		LinearLayout layout= (LinearLayout) view.findViewById(R.id.neirong_LL);
		// Emptying the container first keeps child i equal to row i, which the tag loop below
		// relies on.
		layout.removeAllViews();
		for (int i = 0; i < names.length; i++) 
		{
			View v=inflater.inflate(R.layout.dialog_shouye_hot_item, null);
			TextView item_TV=(TextView) v.findViewById(R.id.item_TV);
			item_TV.setText(""+names[i]);
			Drawable drawable=getResources().getDrawable(dras[i]);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			item_TV.setCompoundDrawables(drawable, null, null, null);
			layout.addView(v);
		}
	
		final PopupWindow pop = new PopupWindow(view, views.getWidth(),
				LayoutParams.WRAP_CONTENT, true);
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);
		pop.setFocusable(true);
		pop.showAsDropDown(views, view.getMeasuredWidth(), 0);

		pop.setOnDismissListener(new OnDismissListener() 
		{	
			@Override
			public void onDismiss() 
			{
				
			}
		});
		
		OnClickListener clickListener=new OnClickListener()
		{

			@Override
			public void onClick(View v) 
			{
				// The tag is the row index set in the loop below, so the first row sets type "2".
				int id=(Integer) v.getTag();
				type=(id+2)+"";
				shuaxin();
				pop.dismiss();
			}
			
		};
		
		
		// Each row is tagged with its own index so a single shared listener can tell the rows
		// apart.
		for (int i = 0; i < names.length; i++) {
			layout.getChildAt(i).setTag(i);
			layout.getChildAt(i).setOnClickListener(clickListener);
		}
		
	}

	/**
	 * Keeps the current filters, but restarts from the first 10 rows.
	 */
	private void shuaxin()
	{
		list.clear();
		raws=10;
		adapter.notifyDataSetChanged();
		getJS();
	}
	
	private void getJS() 
	{
		// The fetch is asynchronous, and page is always 1, so the reply holds up to raws rows.
		ServiceShell.Shouye_Taocan(page, raws, "startTime", "asc", start, area, type, new DataCallback<JS_Shouye_model>() {
			@Override
			public void run(ServiceContext context, JS_Shouye_model data) {
				// The refresh indicator is closed whether or not the request succeeded.
				mylistview.onRefreshComplete();
				// On failure the list stays as the caller left it, and every caller has already
				// cleared it.
				if (context.isSucceeded() && data.jsonResult != null) 
				{
					// Each reply is the whole list from page 1: it replaces the rows, so two
					// loads in flight (the view's own and the tab's refresh) do not add up.
					list.clear();
					if (data.jsonResult.rows != null) 
						{
							model = data.jsonResult.rows;
						}
					else
						{
							// A reply without rows has none to show, whatever the previous one had.
							model = new ArrayList<item_Shouye_model>();
						}

					
						if (model.size() > 0)
						{
							System.out.println("model size=" + model.size());
							for (int i = 0; i < model.size(); i++) 
							{
								Shouye_Taocan_entity en = new Shouye_Taocan_entity();
								en.Danjia = model.get(i).SETPRICE;
								// A non-numeric or missing LOCCITY leaves 0, which fails the range
								// check, so the area fields stay unset; "3" maps to
								// ChengQu_LOCCITY[2].
								int loccity=0;
								try {
									loccity=Integer.valueOf(model.get(i).LOCCITY);
								} catch (Exception e) {
									
								}
								 
								if(loccity>0&&loccity<=ChengQu_LOCCITY.length)
								{
									en.Dizhi_id=loccity;
									en.Dizhi_diqu=ChengQu_LOCCITY[loccity-1];
								}
								
								en.Shangdian = model.get(i).HOTELNAME;
								en.name=model.get(i).SETMEALNAME;
								en.TaocanXiangqing = model.get(i).SETSUMMARY;
								en.ShengyuShualiang=model.get(i).SETNUM;
								// Concatenating with "" turns a null image path into the text
								// "null".
								en.Tupian_URL=model.get(i).SETMEALIMG+"";
								en.tupian_id=-1;
								en.jiudian_id=model.get(i).HOTELID;
								en.taocan_id=model.get(i).ID;
								en.TaocanXiangqing2=model.get(i).SETDETAIL;
								en.Didian_Str=model.get(i).HOTELADDRESS;
								en.Dianhua_Str=model.get(i).PHONE;
								en.startDate=model.get(i).STARTTIME;
								en.useStart=model.get(i).USESTARTTIME;
								en.useEnd=model.get(i).USEENDTIME;
								
								list.add(en);
								// Re-attaching the main adapter restores it if an earlier empty
								// reply had swapped in the tip adapter.
								mylistview.setAdapter(adapter);
								
							}
							
						}
						else 
						{
							// An empty reply replaces the list's adapter with a single tip row
							// from null_shuju; the main adapter stays detached until a reply with
							// rows arrives.
							List<Map<String, String>> c = new ArrayList<Map<String, String>>();
							HashMap<String, String> hashMap = new HashMap<String, String>();
							hashMap.put("tishi", "小奢提醒您:没有合适的套餐");
							c.add(hashMap);
							SimpleAdapter adapters = new SimpleAdapter(Shouye_SY_view.this.context, c,
									R.layout.null_shuju, new String[] { "tishi" },
									new int[] { R.id.YinCang_Tishi_TVs });
							mylistview.setAdapter(adapters);
							
						}
					
					adapter.notifyDataSetChanged();

				}
			}
		});
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		// Pull-down keeps the filters and asks for the first 10 rows again.
		if(isScroll==false)
		{
			list.clear();
			adapter.notifyDataSetChanged();
			raws=10;
			getJS();
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		// Pull-up clears all filters even when a fling blocks the reload; after two pull-ups raws
		// is 30 and the reply holds up to 30 unfiltered rows from page 1.
		this.area="";
		this.type="";
		this.start="";
		if(isScroll==false)
		{
			list.clear();
			adapter.notifyDataSetChanged();
			raws+=10;
			getJS();
			// Closes the indicator after 1000 ms as well as in the callback, so it also closes
			// when no reply arrives.
			mylistview.postDelayed(new Runnable() {
			
				@Override
				public void run() {
					
					mylistview.onRefreshComplete();
				}
			}, 1000);
			
		}
		
		
	}

	/**
	 * id is ignored; the area is found by matching the name against ChengQu_LOCCITY, and a name
	 * that is not found changes nothing and does not reload.
	 */
	@Override
	public void shaixuan(int id, String Dizhi_diqu)
	{
		/* 筛选地区 */
		int key_id=-1;
		for (int i = 0; i < ChengQu_LOCCITY.length; i++) 
		{
			if(Dizhi_diqu.equals(ChengQu_LOCCITY[i]))
			{
				key_id=i;
				break;
			}
		}
		
		if(key_id!=-1)
		{
			// Stores the index 1-based, the same encoding that the area popup uses.
			this.area=(key_id+1)+"";
			/* 刷新数据 */
			shuaxin();
		}
	}
	
	
	/** 设置分享数据内容 */
	private void showShare()
	{
		/* 初始化 ShareSDK */
		shareSDK_tools.init_Share(context);
		/* 初始化分享界面 */
		OnekeyShare oks = new OnekeyShare();

		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		// title标题
		oks.setTitle("奢炼尊享五星级酒店奢华健身服务");

		// titleUrl是标题的网络链接
		oks.setTitleUrl("http://www.share-site.example");

		// text是分享文本
		oks.setText("非凡体验，奢炼独享！");

		// imagePath是图片的本地路径
		oks.setImagePath(context.getApplicationContext().getFilesDir().getAbsolutePath()
				+"/share.png");

		// url是分享链接
		oks.setUrl("http://www.share-site.example");

		// comment是对这条分享的评论
		oks.setComment("奢炼尊享五星级酒店奢华健身服务");

		// site是分享此内容的网站名称
		oks.setSite(context.getString(com.prilevex.R.string.app_name));

		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl("http://www.share-site.example");

		// 启动分享GUI
		oks.show(context);
	}
	
	/**
	 * Writes the bitmap to share.png in the app's files directory only when that file is missing,
	 * so an existing file is kept and bm is then unused; showShare reads this same path.
	 */
	@SuppressLint("SdCardPath")
	public  void saveBitmap(Bitmap bm) 
	{
		Log.e("zjp", "保存图片");
		File f = new File(context.getApplicationContext().getFilesDir().getAbsolutePath(),
				"share.png");
		if (f.exists())
		{
			showShare();
		}else 
		{
			try 
			{
				FileOutputStream out = new FileOutputStream(f);
				// PNG is lossless, so Android ignores the quality value 90 here.
				bm.compress(Bitmap.CompressFormat.PNG, 90, out);
				out.flush();
				out.close();
				Log.i("zjp", "已经保存");
				
				// Sharing opens only after a successful write; if the write throws, the stack
				// trace is printed and nothing is shared.
				showShare();
				
			} catch (FileNotFoundException e)
			{
				e.printStackTrace();
			} catch (IOException e) 
			{
				e.printStackTrace();
			}
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) 
	{
		switch (scrollState)
		{
		// A touch scroll leaves the flag unchanged.
		case OnScrollListener.SCROLL_STATE_FLING:
			// From here until the list goes idle, the reload methods skip their work.
			isScroll=true;
			break;
			
		case OnScrollListener.SCROLL_STATE_IDLE:
			isScroll=false;
			break;

		default:
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount)
	{
		
	}
	
	
	

}
