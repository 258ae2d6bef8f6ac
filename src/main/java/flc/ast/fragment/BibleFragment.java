/*
 * Shows two five-column grids of tag resources and opens the reader for a tapped item. initView
 * builds one MyOldAdapter per grid, and initData then requests two tag lists through StkResApi.
 * Each request gets a ResourceListCallback built with this fragment and a distinct index, 0 or 1.
 * A tap passes the item's name and an article-list address to MyReadActivity through its static
 * fields, then starts that activity.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.activity.MyReadActivity;
import flc.ast.adapter.MyOldAdapter;
import flc.ast.databinding.FragmentBibleBinding;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class BibleFragment extends BaseNoModelFragment<FragmentBibleBinding> {
    private MyOldAdapter oldAdapter;
    private MyOldAdapter newAdapter;

    // Accessors used by ResourceListCallback
    public static MyOldAdapter getNewAdapter(BibleFragment fragment) {
        return fragment.newAdapter;
    }

    public static MyOldAdapter getOldAdapter(BibleFragment fragment) {
        return fragment.oldAdapter;
    }

    private void getDataNew() {
        // Both requests use the same parameter map built from 0 and 100. Only the tag path and the
        // callback index differ between them.
        StkResApi.getTagResourceList(this, "http://resources.example/api/tag/getTagResourceList/9WxTFCPPAQw", StkResApi.createParamMap(0, 100), new ResourceListCallback(this, 1));
    }

    private void getDataOld() {
        StkResApi.getTagResourceList(this, "http://resources.example/api/tag/getTagResourceList/D8OLeyd1uBX", StkResApi.createParamMap(0, 100), new ResourceListCallback(this, 0));
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_bible;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.eventContainer);
        // The adapters exist only after initView, so the static getters above return null until it
        // has run.
        mDataBinding.verseList.setLayoutManager(new GridLayoutManager(mContext, 5));
        oldAdapter = new MyOldAdapter();
        mDataBinding.verseList.setAdapter(oldAdapter);
        // Both adapters report taps to this fragment, and onItemClickCallback tells them apart by
        // reference.
        oldAdapter.setOnItemClickListener(this);
        mDataBinding.bookList.setLayoutManager(new GridLayoutManager(mContext, 5));
        newAdapter = new MyOldAdapter();
        mDataBinding.bookList.setAdapter(newAdapter);
        newAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getDataOld();
        getDataNew();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The branch is picked by comparing the adapter reference, not by position, and taps from
        // any other adapter are ignored. Each branch builds the address from the tapped item's
        // r_id and hashid.
        if (adapter == oldAdapter) {
            String url = "http://resources.example/api/article/getArticleList?rid=" + oldAdapter.getItem(position).getR_id() + "&hashid=" + oldAdapter.getItem(position).getHashid();
            MyReadActivity.beanName = oldAdapter.getItem(position).getName();
            MyReadActivity.webUrl = url;
            // CurrentUrl is set to an empty string here, while ReadFragment passes a saved value.
            // This keeps a value left by an earlier opening from carrying over.
            MyReadActivity.CurrentUrl = "";
            // startActivity receives only the class, so the static fields set just above are the
            // only data this tap hands over. They must be assigned before the call.
            startActivity(MyReadActivity.class);
        } else {
            if (adapter == newAdapter) {
                String url = "http://resources.example/api/article/getArticleList?rid=" + newAdapter.getItem(position).getR_id() + "&hashid=" + newAdapter.getItem(position).getHashid();
                MyReadActivity.beanName = newAdapter.getItem(position).getName();
                MyReadActivity.webUrl = url;
                MyReadActivity.CurrentUrl = "";
                startActivity(MyReadActivity.class);
            }

        }
    }

    @Override
    public int getPageType() {
        return 2;
    }
}
