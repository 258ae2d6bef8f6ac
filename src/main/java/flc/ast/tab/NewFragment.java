/*
 * Shows a vertical list of items fetched from the remote tag-resource endpoint and opens the
 * reader for a tapped item. The request is sent from initData with a MultiCallback built from this
 * fragment and the value 20. getNewAdapter gives code outside this class access to the adapter,
 * which exists only once initView has run.
 */
package flc.ast.tab;

import callbacks.MultiCallback;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.activity.MyReadActivity;
import flc.ast.adapter.MyNewAdapter;
import flc.ast.databinding.FragmentNewBinding;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;

public class NewFragment extends BaseNoModelFragment<FragmentNewBinding> {
    private MyNewAdapter newAdapter;

    public static MyNewAdapter getNewAdapter(NewFragment fragment) {
        return fragment.newAdapter;
    }

    private void getData(){
        StkResApi.getTagResourceList(this, "http://api.content.example/api/tag/getTagResourceList/9WxTFCPPAQw",
                StkResApi.createParamMap(0, 100), new MultiCallback(this, 20));
    }

    public static NewFragment newInstance() {
        NewFragment fragment = new NewFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        mDataBinding.newList.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false));
        newAdapter = new MyNewAdapter();
        mDataBinding.newList.setAdapter(newAdapter);
        newAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The reader address carries the tapped item's r_id and hashid as query values; CurrentUrl
        // is overwritten with an empty value, so whatever ColleFragment stored in that static
        // field does not carry over.
        String url = "http://api.content.example/api/article/getArticleList?rid="+newAdapter.getItem(position).getR_id()+"&hashid="+newAdapter.getItem(position).getHashid();
        MyReadActivity.beanName = newAdapter.getItem(position).getName();
        MyReadActivity.webUrl = url;
        MyReadActivity.CurrentUrl = "";
        startActivity(MyReadActivity.class);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_new;
    }
}
