/*
 * Same flow as NewFragment but in a four-column grid: initData requests the tag-resource list with
 * a MultiCallback built from this fragment and the value 21, and a tapped item opens the reader.
 * getOldAdapter lets code outside this class reach the adapter, which exists only once initView
 * has run.
 */
package flc.ast.tab;

import callbacks.MultiCallback;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.activity.MyReadActivity;
import flc.ast.adapter.MyOldAdapter;
import flc.ast.databinding.FragmentOldBinding;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;

public class OldFragment extends BaseNoModelFragment<FragmentOldBinding> {
    private MyOldAdapter oldAdapter;

    public static MyOldAdapter getOldAdapter(OldFragment fragment) {
        return fragment.oldAdapter;
    }

    private void getData(){
        StkResApi.getTagResourceList(this, "http://api.content.example/api/tag/getTagResourceList/D8OLeyd1uBX",
                StkResApi.createParamMap(0, 100), new MultiCallback(this, 21));
    }

    public static OldFragment newInstance() {
        OldFragment fragment = new OldFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        mDataBinding.oldList.setLayoutManager(new GridLayoutManager(mContext, 4));
        oldAdapter = new MyOldAdapter();
        mDataBinding.oldList.setAdapter(oldAdapter);
        oldAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Builds the reader address from the tapped item's r_id and hashid and passes it through
        // MyReadActivity's static fields, which must be set before startActivity; CurrentUrl is
        // emptied, so a value stored by ColleFragment does not carry over.
        String url = "http://api.content.example/api/article/getArticleList?rid="+oldAdapter.getItem(position).getR_id()+"&hashid="+oldAdapter.getItem(position).getHashid();
        MyReadActivity.beanName = oldAdapter.getItem(position).getName();
        MyReadActivity.webUrl = url;
        MyReadActivity.CurrentUrl = "";
        startActivity(MyReadActivity.class);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_old;
    }
}
