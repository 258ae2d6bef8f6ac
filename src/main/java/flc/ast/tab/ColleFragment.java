/*
 * Shows the saved collection list, stored as a JSON array of MyCollBean under the key COLLECTION,
 * and lets the user open or delete entries. initView must run first, because it creates the
 * adapter, the delete dialog and the receiver registration that later calls rely on. Each reload
 * reparses the stored JSON and refills the adapter, and a deletion rewrites the stored JSON and
 * then reloads. collBean carries the item picked by a tvIsColl click until a dialog button
 * consumes it.
 */
package flc.ast.tab;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.R;
import flc.ast.activity.MyReadActivity;
import flc.ast.adapter.MyCollAdapter;
import flc.ast.bean.MyCollBean;
import flc.ast.databinding.FragmentColleBinding;
import flc.ast.fragment.FragmentReceiver;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.BroadcastReceiverUtil;
import stark.common.basic.utils.SPUtil;

public class ColleFragment extends BaseNoModelFragment<FragmentColleBinding> {
    private MyCollAdapter collAdapter;
    /**
     * Item awaiting delete confirmation; null while no dialog is pending.
     */
    private MyCollBean collBean = null;
    private Dialog myDelDialog;

    /**
     * Registered in initView for the HIDE_HOME action and unregistered in onDestroy.
     */
    private BroadcastReceiver receiver = new FragmentReceiver(this, 1);

    /**
     * Removes every stored entry whose collDesc equals the given one, saves the list back, clears
     * the pending item and refreshes the view. A null item does nothing.
     */
    private void DelColl(MyCollBean collBean) {
        if (null == collBean){
            return;
        }
        String collStr = SPUtil.getString(mContext,"COLLECTION","");
        if (!TextUtils.isEmpty(collStr)) {
            List<MyCollBean> myCollBeanList = GsonUtils.fromJson(collStr, new TypeToken<List<MyCollBean>>() {}.getType());
            if (null != myCollBeanList && myCollBeanList.size() > 0) {
                for (int i = 0; i < myCollBeanList.size(); i++) {
                    if (myCollBeanList.get(i).collDesc.equals(collBean.collDesc)) {
                        // Stepping i back keeps the loop from skipping the element that shifts
                        // into the removed slot, so adjacent duplicates are both removed.
                        myCollBeanList.remove(i--);
                    }
                }
            }
            // The list is written back only when something was stored; the reload below runs
            // either way.
            SPUtil.putString(mContext, "COLLECTION", GsonUtils.toJson(myCollBeanList));
        }
        this.collBean = null;
        getReData();
    }

    private void DelDialog(){
        myDelDialog = new Dialog(mContext, R.style.dialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dealt_es, null);
        myDelDialog.setContentView(inflate);
        // Not cancelable, so it closes only through btnCancel or btnOk, and each of them clears or
        // consumes collBean.
        myDelDialog.setCancelable(false);
        Window window = myDelDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The bottom dialog spans the full screen width.
        attributes.width = displayMetrics.widthPixels;
        window.setAttributes(attributes);
        TextView tvCancel = inflate.findViewById(R.id.btnCancel);
        TextView tvOk = inflate.findViewById(R.id.btnOk);
        // Both buttons report to this fragment, where onClickCallback tells them apart by id.
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    // Reloads the collection list from outside this class.
    public static void reloadData(ColleFragment fragment) {
        fragment.getReData();
    }

    /**
     * Starts from the empty state and switches to the list only when the stored JSON parses to a
     * non-empty list, so missing or empty data keeps the empty view showing.
     */
    private void getReData() {
        mDataBinding.emptyView.setVisibility(View.VISIBLE);
        mDataBinding.collList.setVisibility(View.GONE);
        String listJson = SPUtil.getString(mContext,"COLLECTION","");
        if (!TextUtils.isEmpty(listJson)) {
            List<MyCollBean> myCollBeanList = GsonUtils.fromJson(listJson, new TypeToken<List<MyCollBean>>() {}.getType());
            if (null != myCollBeanList && myCollBeanList.size() > 0) {
                collAdapter.setList(myCollBeanList);
                mDataBinding.collList.setVisibility(View.VISIBLE);
                mDataBinding.emptyView.setVisibility(View.GONE);
            }
        }
    }

    public static ColleFragment newInstance() {
        ColleFragment fragment = new ColleFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void initData() {
        getReData();
    }

    @Override
    public void initView() {
        mDataBinding.collList.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false));
        collAdapter = new MyCollAdapter();
        mDataBinding.collList.setAdapter(collAdapter);
        // Registers the two child views whose clicks the adapter reports; onItemClickCallback
        // handles these ids.
        collAdapter.addChildClickViewIds(R.id.readPopup,R.id.tvIsColl);
        collAdapter.setOnItemClickListener(this);
        collAdapter.setOnItemChildClickListener(this);
        // The dialog must exist before a tvIsColl click calls show().
        DelDialog();
        registerBroadcastReceiver();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                myDelDialog.dismiss();
                // Cancel discards the pending item, so nothing is deleted.
                collBean = null;
                break;
            case R.id.btnOk:
                myDelDialog.dismiss();
                // collBean was set by the tvIsColl click that opened the dialog.
                DelColl(collBean);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field after unregistering keeps a repeated onDestroy from unregistering
        // twice.
        if (receiver != null) {
            BroadcastReceiverUtil.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()){
            case R.id.readPopup:
                // The reader's target is passed through static fields on MyReadActivity, so they
                // must be set before startActivity; collDesc is also the value DelColl matches on
                // when deleting.
                MyReadActivity.beanName = collAdapter.getItem(position).getCollName();
                MyReadActivity.webUrl = collAdapter.getItem(position).collCover;
                MyReadActivity.CurrentUrl = collAdapter.getItem(position).collDesc;
                startActivity(MyReadActivity.class);
                break;
            case R.id.tvIsColl:
                collBean = collAdapter.getItem(position);
                myDelDialog.show();
                break;
            default:break;
        }
    }

    @Override
    public void onResume() {
        // Reloading on every resume picks up changes to the stored collection made while this
        // fragment was not resumed.
        super.onResume();
        getReData();
    }

    /**
     * 注册隐藏广播
     */
    public void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter("HIDE_HOME");
        BroadcastReceiverUtil.registerReceiver(receiver, intentFilter);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_colle;
    }
}
