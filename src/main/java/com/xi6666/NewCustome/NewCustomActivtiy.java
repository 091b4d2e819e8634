/*
 * Shows a page of goods grouped in items: a banner, a grid with one image per item, two goods of
 * the chosen item side by side, a numbered list of explanation lines and a buy button. setUp finds
 * the views, asks the shared NewCustomPresenter to load the page data and share info, and
 * registers with EventBus. The subscribers below take NewCustomBean and NewCustomShareBean events
 * on the main thread, fill the views and build the share dialog. Grid taps and clicks on the two
 * goods update selectedGoodsId, and the buy button and the titles open ProductDetailsAct with a
 * goods id.
 */
package com.xi6666.NewCustome;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.NewCustome.bean.GoodsDetailBean2;
import com.xi6666.NewCustome.bean.NewCustomBean;
import com.xi6666.NewCustome.bean.NewCustomShareBean;
import com.xi6666.NewCustome.presenter.NewCustomPresenter;
import com.xi6666.R;
import com.xi6666.carWash.base.BaseToolbarView;
import com.xi6666.common.AppConstants;
import com.xi6666.common.ShareDialog;
import com.xi6666.common.UserData;
import com.xi6666.order.other.ToastUtil;
import com.xi6666.productdetails.view.ProductDetailsAct;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewCustomActivtiy extends BaseToolbarView implements View.OnClickListener {


	ImageView bannerImage;
	GridView gridView;
	ImageView titleImage;
	ImageView leftImage;
	ImageView rightImage;
	TextView leftTitle;
	TextView rightTitle;
	ListView  contentList;
	Button buyButton;
	private RequestManager requestManager;
	private List<String> bannerUrls = new ArrayList<String>();
	private NewCustomPresenter presenter2;
	/**
	 * Items from the last NewCustomBean; grid positions and showGoods indexes point into this
	 * list.
	 */
	private List<NewCustomBean.ItemData> itemList;
	/**
	 * Goods of the item on screen; index 0 backs the left image and title, index 1 the right ones.
	 */
	private List<NewCustomBean.Goods> goodsList;
	private ImageView bgLeftImage;
	private ImageView bgRightImage;
	/**
	 * Holds the two ids on screen, left then right, rebuilt by every showGoods call, so onClick
	 * reads index 0 or 1.
	 */
	private List<String> goodsIds = new ArrayList<String>();
	private ShareDialog shareHelper;
	/**
	 * Empty until data arrives, which makes the buy button show a prompt instead of opening
	 * details.
	 */
	private String selectedGoodsId = "";
	/**
	 * Grid position drawn with the selected background; starts at 0, matching the item
	 * showGoods(0) shows first.
	 */
	private int selectedIndex;
	/**
	 * Id handed to ProductDetailsAct by startDetail; openDetail sets it, and getGoodsDetail reuses
	 * whatever was set last.
	 */
	private String goodId;

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_new_custom_activtiy;
	}

	@Override
	public void setUp(View view) {
		// initViews has to run first because highlightImage and the subscribers use the views it
		// finds.
		initViews(view);

		setRightIcon(R.mipmap.bg_store_details_share_black);
		showErrorMessage();
		EventBus.getDefault().register(this);
		// Marks the left good as chosen from the start, matching selectedGoodsId being set to the
		// first good of the first item when data arrives.
		highlightImage(bgLeftImage);
	}


	private void initViews(View view) {
		bannerImage=(ImageView) view.findViewById(R.id.new_custom_banner);
		buyButton=(Button) view.findViewById(R.id.new_custom_buy_button);
		gridView=(GridView) view.findViewById(R.id.new_custom_grd);
		titleImage=(ImageView) view.findViewById(R.id.new_custom_title_img);
		leftImage=(ImageView) view.findViewById(R.id.new_custom_left_img);
		rightImage=(ImageView) view.findViewById(R.id.new_custom_right_img);
		leftTitle=(TextView) view.findViewById(R.id.new_custom_left_title);
		rightTitle=(TextView) view.findViewById(R.id.new_custom_right_title);
		contentList=(ListView) view.findViewById(R.id.new_custom_content_lv);
		buyButton=(Button) view.findViewById(R.id.new_custom_buy_button);
		bgLeftImage=(ImageView) view.findViewById(R.id.bg_left_img);
		bgRightImage=(ImageView) view.findViewById(R.id.bg_right_img);
		requestManager = Glide.with(this);

		buyButton.setOnClickListener(this);
		leftImage.setOnClickListener(this);
		rightImage.setOnClickListener(this);
		leftTitle.setOnClickListener(this);
		rightTitle.setOnClickListener(this);
		findViewById(R.id.new_custom_call).setOnClickListener(this);

	}
	/**
	 * Starts loading the page data and the share info for the current user; the subscribers below
	 * handle the matching events.
	 */
	private void showErrorMessage() {
		presenter2 = NewCustomPresenter.getInstance();
		presenter2.loadNewCustom();
		presenter2.loadShareInfo(UserData.getUserId(), "Android");
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getRequestData(NewCustomBean data) {
		NewCustomBean.ContentData data2 = data.data;
		itemList=data2.list;
		// The event must carry at least one item whose goods list has at least one entry, or these
		// get(0) calls throw.
		selectedGoodsId=itemList.get(0).goods.get(0).goods_id;
		if (goodsList==null) {
			goodsList=itemList.get(0).goods;
		}
		// bannerUrls must be filled before setupGrid, since the grid adapter takes its count and
		// images from it.
		collectBannerUrls(itemList);
		loadImage(data2.banner);
		setupGrid(bannerUrls);
		showExplain(formatNumbered(data2.explain));
		// showGoods(0) needs the first item to have at least two goods, since it reads indexes 0
		// and 1.
		showGoods(0);
	}
	private void setupGrid(final List<String> bannerUrls) {
		final ItemGridAdapter adapter = new ItemGridAdapter();

        gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				// bannerUrls was built from itemList in order, so grid position n shows item n;
				// tapping the third cell, for example, shows goods 0 and 1 of itemList.get(2).
				showGoods(position);
				selectedIndex=position;
				// Redraws every cell so the selected background moves to the new position.
				adapter.notifyDataSetChanged();
                highlightImage(bgLeftImage);
				// Selection resets to the left good of the new item, matching the left marker
				// shown just above.
				selectedGoodsId=itemList.get(position).goods.get(0).goods_id;
			}
		});
	}


	private void showExplain(List<String> explain) {
		contentList.setAdapter(new ArrayAdapter<String>(this, R.layout.lv_item, explain));
	}


	private void showGoods(int position) {
		// position must be a valid index into itemList, and that item needs at least two goods.
		goodsList = itemList.get(position).goods;

		requestManager.load(goodsList.get(0).goods_img).placeholder(getResources().getDrawable(R.drawable.bg_image_default)).error(getResources().getDrawable(R.drawable.bg_image_default)).fitCenter().into(leftImage);
		leftTitle.setText(goodsList.get(0).goods_name);
		// Cleared and refilled so goodsIds holds exactly the two ids shown, left at 0 and right at
		// 1.
		goodsIds.clear();
		goodsIds.add(goodsList.get(0).goods_id);
		requestManager.load(goodsList.get(1).goods_img).placeholder(getResources().getDrawable(R.drawable.bg_image_default)).error(getResources().getDrawable(R.drawable.bg_image_default)).fitCenter().crossFade().into(rightImage);
		rightTitle.setText(goodsList.get(1).goods_name);
		goodsIds.add(goodsList.get(1).goods_id);

	}

	/**
	 * Appends without clearing, so the grid lists one image per item of every NewCustomBean
	 * received so far.
	 */
	private void collectBannerUrls(List<NewCustomBean.ItemData> list) {
		for (NewCustomBean.ItemData itemData : list) {
			bannerUrls.add(itemData.img);
		}
	}


	private void loadImage(String url) {
		requestManager.load(url).placeholder(getResources().getDrawable(R.drawable.no_data_empty)).error(getResources().getDrawable(R.drawable.no_data_empty)).centerCrop().into(bannerImage);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getNewCustomShare(NewCustomShareBean data) {
		NewCustomShareBean.Item1.Item2 data2 = data.data.data;
		// shareHelper stays null until this runs, and the toolbar share click checks for that.
		shareHelper=new ShareDialog(this, data2.setSiteUrl, data2.setTitle, data2.setText,data2.imagePath);
	}

	private class ItemGridAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return bannerUrls.size();
		}

		@Override
		public Object getItem(int position) {
			return bannerUrls.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new cell is inflated on every call and convertView is not reused, so no cell keeps
			// the selected background from an earlier position.
			View view = View.inflate(NewCustomActivtiy.this, R.layout.grid_item, null);
			ImageView imageView=(ImageView) view.findViewById(R.id.grid_item_img);
			requestManager.load(getItem(position)).placeholder(getResources().getDrawable(R.drawable.bg_image_default)).error(getResources().getDrawable(R.drawable.bg_image_default)).centerCrop().into(imageView);
			if (selectedIndex==position) {
				imageView.setBackground(getResources().getDrawable(R.drawable.bg_button_after));
			}
			return view;
		}

	}


	@Override
	public String getToolbarTitle() {
		return "";
	}


	/**
	 * 为每个字符串内容前加上序号
	 * @param explain
	 */
	public List<String> formatNumbered(List<String> explain) {
		List<String> newExplain=new ArrayList<String>();
		StringBuilder sb=new StringBuilder();
		for (int i = 0; i < explain.size(); i++) {
			// i+1 is added as an int before "." is appended, so index 0 yields "1." and ["a","b"]
			// becomes ["1.a","2.b"].
			sb.append(i+1+".").append(explain.get(i));
			newExplain.add(sb.toString());
			// Reset so each entry holds only its own number and text.
			sb.setLength(0);
		}
		return newExplain;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {

			case R.id.new_custom_left_img:
				// Clicking either image makes the buy button clickable and moves the selection to
				// that good and its marker.
				findViewById(R.id.new_custom_buy_button).setClickable(true);
				selectedGoodsId = goodsIds.get(0);
				highlightImage(bgLeftImage);
				break;
			case R.id.new_custom_left_title:
				// Titles open details straight away without changing the current selection.
				openDetail(ProductDetailsAct.class,goodsList.get(0).goods_id,1);
				break;
			case R.id.new_custom_right_img:
				findViewById(R.id.new_custom_buy_button).setClickable(true);
				selectedGoodsId = goodsIds.get(1);
				highlightImage(bgRightImage);
				break;
			case R.id.new_custom_right_title:
				openDetail(ProductDetailsAct.class,goodsList.get(1).goods_id,1);
				break;
			case R.id.new_custom_call:
				ToastUtil.callPhone("", this);
				break;
			case R.id.new_custom_buy_button:
				// selectedGoodsId is empty only before the first NewCustomBean arrives, since
				// every later selection path sets it.
				if (TextUtils.isEmpty(selectedGoodsId)) {
					Toast toast = Toast.makeText(this, "请先选择一种商品", Toast.LENGTH_SHORT);
					if (toast instanceof Toast) {
						VdsAgent.showToast(toast);
					} else {
						toast.show();
					}
				}else {
					openDetail(ProductDetailsAct.class,selectedGoodsId,0);
				}

				break;
			default:
				break;
		}
	}


	/**
	 * Shows only the selection marker passed in and hides the other one.
	 *
	 * @param imageView
	 */
	public void highlightImage(ImageView imageView) {
		bgRightImage.setVisibility(View.INVISIBLE);
		bgLeftImage.setVisibility(View.INVISIBLE);
		imageView.setVisibility(View.VISIBLE);
	}

	/**
	 * Reads the goodId field, so callers must set it first, as openDetail does; every start from
	 * here also passes fromNewCustom as true.
	 */
	public void startDetail(Class cls) {
		Intent in = new Intent(this, cls);
		in.putExtra("goodId", goodId);
		in.putExtra("fromNewCustom", true);
		startActivity(in);
	}

	public void openDetail(Class cls,String goodId,int type) {
		// The id travels through the field because startDetail takes only the class.
		this.goodId = goodId;
		startDetail(ProductDetailsAct.class);
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getGoodsDetail(GoodsDetailBean2 bean) {
		try {
			// Any non-empty info is shown as a toast, and details open only when the request
			// succeeded with empty info; a null bean or info throws, is caught below, and nothing
			// opens.
			if (!bean.info.equals("")) {
				showToast(bean.info);
			}
			if (bean.success && bean.info.equals("")) {
				// The shared flag is set before the detail screen starts, which uses the goodId
				// from the last openDetail call.
				AppConstants.payCustomPending = true;
				startDetail(ProductDetailsAct.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Unregistering stops the subscribers from being called after the activity is destroyed.
		EventBus.getDefault().unregister(this);

	}


	@Override
	public void onToolbarRightClick(View view) {
		super.onToolbarRightClick(view);
		// The share dialog exists only after getNewCustomShare has run; before that a toast is
		// shown instead.
		if (checkLogin()) {
			if (shareHelper == null) {
				showToast("");
				return;
			}else {
				shareHelper.show();
			}
		}
	}

}
