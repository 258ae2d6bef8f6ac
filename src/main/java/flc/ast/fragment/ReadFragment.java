/*
 * Lists the saved reading collections kept as a JSON array under the COLLECTION preference key.
 * The list lets the user reopen an entry in MyReadActivity or delete it after confirming in a
 * bottom dialog. getReData parses the array on init, on every resume and when refreshData is
 * called. A broadcast receiver for the HIDE_HOME action is registered in initView and unregistered
 * in onDestroy.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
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
import flc.ast.databinding.FragmentReadBinding;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.BroadcastReceiverUtil;
import stark.common.basic.utils.SPUtil;

public class ReadFragment extends BaseNoModelFragment<FragmentReadBinding> {
    private MyCollAdapter collAdapter;
    /**
     * Holds the entry picked for deletion between the tap on tvIsColl and the dialog buttons.
     * Either button clears it.
     */
    private MyCollBean collBean = null;
    private Dialog myDelDialog;

    /**
     * FragmentReceiver is given this fragment and 0.
     */
    private BroadcastReceiver receiver = new FragmentReceiver(this, 0);

    /**
     * Deletes every saved entry whose collDesc equals that of coll, so duplicates with the same
     * collDesc all go. It then writes the list back and refreshes the view.
     */
    private void DelColl(MyCollBean coll) {
        if (coll == null) return;
        String listJson = SPUtil.getString(mContext, "COLLECTION", "");

        if (!TextUtils.isEmpty(listJson)) {
            List<MyCollBean> collBeanList = GsonUtils.fromJson(listJson, new TypeToken<List<MyCollBean>>() {
            }.getType());
            if (collBeanList != null && collBeanList.size() > 0) {
                for (int i = 0; i < collBeanList.size(); i++) {
                    if (collBeanList.get(i).collDesc.equals(coll.collDesc)) {
                        // Stepping i back after removal rechecks the element that shifted into
                        // that slot. For example, in [A, B, B, C], removing at 1 sets i to 0, and
                        // the loop then tests the second B at 1.
                        collBeanList.remove(i--);
                    }
                }
            }
            // The array is written back even when nothing matched, and an empty list is saved as
            // an empty JSON array.
            SPUtil.putString(mContext, "COLLECTION", GsonUtils.toJson(collBeanList));
        }
        collBean = null;
        getReData();
    }

    private void DelDialog() {
        // The dialog is built once in initView and reused for every delete. Because it is not
        // cancelable, only the two buttons close it.
        myDelDialog = new Dialog(mContext, R.style.DelDialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_del_coll, null);
        myDelDialog.setContentView(inflate);
        myDelDialog.setCancelable(false);
        Window window = myDelDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams p = window.getAttributes();
        // Only the width is set to the screen width; the height keeps the layout's value.
        p.width = d.widthPixels; // 宽度设置为屏幕
        window.setAttributes(p);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_sure = inflate.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    // Accessor used by FragmentReceiver
    public static void refreshData(ReadFragment fragment) {
        fragment.getReData();
    }

    public void registerBroadcastReceiver() {
        //注册广播
        IntentFilter filter = new IntentFilter("HIDE_HOME");
        BroadcastReceiverUtil.registerReceiver(receiver, filter);
    }

    private void getReData() {

        // The empty-state title shows by default and the list is revealed only for a non-empty
        // parse. After the last entry is deleted, the adapter keeps its old items but is hidden.
        mDataBinding.readTitle.setVisibility(View.VISIBLE);
        mDataBinding.readList.setVisibility(View.GONE);
        String listJson = SPUtil.getString(mContext, "COLLECTION", "");
        if (!TextUtils.isEmpty(listJson)) {
            List<MyCollBean> collBeanList = GsonUtils.fromJson(listJson, new TypeToken<List<MyCollBean>>() {
            }.getType());
            if (collBeanList != null && collBeanList.size() > 0) {
                collAdapter.setList(collBeanList);
                mDataBinding.readList.setVisibility(View.VISIBLE);
                mDataBinding.readTitle.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_read;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.readContainer);
        mDataBinding.readList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        collAdapter = new MyCollAdapter();
        mDataBinding.readList.setAdapter(collAdapter);
        // Only these two child views are registered, and onItemClickCallback acts only on their
        // ids.
        collAdapter.addChildClickViewIds(R.id.readPopup, R.id.tvIsColl);
        collAdapter.setOnItemClickListener(this);
        collAdapter.setOnItemChildClickListener(this);
        DelDialog();
        registerBroadcastReceiver();
    }

    @Override
    public void initData() {
        getReData();

    }

    @Override
    public void onResume() {
        super.onResume();
        getReData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The branch is picked by the clicked view's id, not the adapter. tvIsColl asks for
        // deletion and readPopup opens the reader.
        switch (view.getId()) {
            case R.id.tvIsColl:
                collBean = collAdapter.getItem(position);
                myDelDialog.show();
                break;
            case R.id.readPopup:
                MyReadActivity.beanName = collAdapter.getItem(position).getCollName();
                MyReadActivity.webUrl = collAdapter.getItem(position).collCover;
                // collDesc is passed as CurrentUrl, and it is also the key DelColl matches on.
                MyReadActivity.CurrentUrl = collAdapter.getItem(position).collDesc;
                startActivity(MyReadActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the receiver after unregistering keeps a second onDestroy from unregistering it
        // again.
        if (receiver != null) {
            BroadcastReceiverUtil.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                myDelDialog.dismiss();
                // Cancel drops the pending choice, so a later confirm cannot delete an old entry.
                collBean = null;
                break;
            case R.id.tv_sure:
                myDelDialog.dismiss();
                DelColl(collBean);
                break;
        }
    }

    @Override
    public int getPageType() {
        return 3;
    }
}
