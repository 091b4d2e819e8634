/*
 * Loads find-screen data in two passes. The JSON cached under "find_data" is parsed and shown
 * first, then the network request runs. When the request succeeds, its body replaces the cache and
 * is shown. The subscription is added to rxManager, and the results reach the view through
 * showFind or showToast.
 */
package com.xi6666.ui.find.presenter;

import okhttp3.ResponseBody;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.xi6666.app.BaseApplication;
import com.xi6666.ui.find.bean.FindBean;
import com.xi6666.ui.find.contract.FindContract;
import com.xi6666.utils.PrefsUtils;

import java.io.IOException;

import rx.Subscriber;

public class FindPresenter extends FindContract.Presenter {

	private Gson gson=new Gson();

	public void loadData() {
		// Any exception while parsing the cached string is swallowed, so a corrupt cache never
		// stops the network load that follows.
		if (!TextUtils.isEmpty(PrefsUtils.getString2(BaseApplication.getContext(),"find_data"))) {
			try {
				parseFindData(PrefsUtils.getString2(BaseApplication.getContext(),"find_data"));
			} catch (Exception e) {

			}
		}
		loadFromNetwork();
	}

	private void parseFindData(String result)  {
		FindBean findBean = gson.fromJson(result,FindBean.class);
		// A response that is not successful shows its info text as a toast and leaves the content
		// unchanged.
		if(findBean.isSuccess()){
			view.showFind(findBean);
		}else{
			view.showToast(findBean.getInfo());
		}
	}

	private void loadFromNetwork(){
		rxManager.add(model.loadFind().subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ResponseBody s) {
                try {
                    // string() reads the whole body once, so the same result string is reused for
                    // both caching and display.
                    String result=s.string();
                    // Only a body that parses as a successful response is cached.
                    FindBean cachedBean = gson.fromJson(result, FindBean.class);
                    if (cachedBean != null && cachedBean.isSuccess()) {
                        PrefsUtils.putString(BaseApplication.getContext(), "find_data", result);
                    }
                    parseFindData(result);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showToast("加载失败");
            }
        }));
	}
}
