/*
 * Settings screen for the wooden-fish feature that keeps every choice in SPUtil preferences under
 * MuYu_ keys: picture, sound file from the woodenFish assets, a JSON list of texts with one
 * current entry, vibrate and auto toggles, a mode 0 to 2 with its count or time, and a tap gap.
 * initView wires clicks, builds the three grid lists and the time dialog. initData then fills
 * those lists from preferences, so the adapters must exist first. Each user change is written back
 * at once, and each list tracks its selection by both an index field and a flag on the item.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.MyStyleAdapter;
import flc.ast.adapter.MyTextAdapter;
import flc.ast.adapter.MyTimbreAdapter;
import flc.ast.bean.MyStyleBean;
import flc.ast.bean.MyTextBean;
import flc.ast.bean.MyTimbreBean;
import flc.ast.databinding.ActivityMuYuSetBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.AssetUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;

public class MuYuSetActivity extends BaseAc<ActivityMuYuSetBinding> {
    private MyTextAdapter textAdapter;
    private MyStyleAdapter styleAdapter;
    private MyTimbreAdapter timbreAdapter;
    /**
     * Index of the selected row in each list, kept in step with that row's selected or checked
     * flag so the next click can clear the old row.
     */
    private int posText = 0;
    private int posStyle = 0;
    private int posTimbre = 0;
    /**
     * Mirror MuYu_Vibrate and MuYu_Auto. The click handlers pick the icon from the old value
     * before flipping.
     */
    private boolean isVibrator = false;
    private boolean isAuto = false;
    /**
     * Built once in TimeDialog; the three wheels give hours, minutes and seconds when the dialog
     * is confirmed.
     */
    private Dialog myTimeDialog;
    private WheelView wheelView1;
    private WheelView wheelView2;
    private WheelView wheelView3;
    /**
     * Holds 0, 1 or 2, the same index ClearView saves under MuYu_Mode.
     */
    private int kind = 0;///木鱼模式
    @Override
    public int onCreate() {
        return R.layout.activity_mu_yu_set;
    }

    @Override
    public void initView() {
        mDataBinding.ivSetBack.setOnClickListener(this);
        mDataBinding.ivTextSend.setOnClickListener(this);
        mDataBinding.ivVibrate.setOnClickListener(this);
        mDataBinding.ivHandAuto.setOnClickListener(this);
        mDataBinding.llModeHand.setOnClickListener(this);
        mDataBinding.ivHandAutoCl.setOnClickListener(this);
        mDataBinding.llBeta.setOnClickListener(this);
        mDataBinding.tvBetaTime.setOnClickListener(this);

        mDataBinding.rvText.setLayoutManager(new GridLayoutManager(mContext, 3));
        textAdapter = new MyTextAdapter();
        mDataBinding.rvText.setAdapter(textAdapter);
        // The select and delete icons are child click views, and the handler tells them apart by
        // the id of the tapped view.
        textAdapter.addChildClickViewIds(R.id.ivTextSelect, R.id.imgDel);
        textAdapter.setOnItemClickListener(this);
        textAdapter.setOnItemChildClickListener(this);

        mDataBinding.rvStyle.setLayoutManager(new GridLayoutManager(mContext, 5));
        styleAdapter = new MyStyleAdapter();
        mDataBinding.rvStyle.setAdapter(styleAdapter);
        styleAdapter.setOnItemClickListener(this);

        mDataBinding.rvTimbre.setLayoutManager(new GridLayoutManager(mContext, 7));
        timbreAdapter = new MyTimbreAdapter();
        mDataBinding.rvTimbre.setAdapter(timbreAdapter);
        timbreAdapter.setOnItemClickListener(this);
        // The dialog is created here once, so a tap on tvBetaTime only shows it and the wheels
        // keep their last positions between shows.
        TimeDialog();
    }

    @Override
    public void initData() {
        InitData();
    }

    private void InitData() {
        List<MyStyleBean> dataBeanList = new ArrayList<>();
        dataBeanList.add(new MyStyleBean(R.drawable.wuwenzi_muyu_5));
        dataBeanList.add(new MyStyleBean(R.drawable.muyu2));
        dataBeanList.add(new MyStyleBean(R.drawable.muyu3));
        dataBeanList.add(new MyStyleBean(R.drawable.muyu4));
        dataBeanList.add(new MyStyleBean(R.drawable.muyu5));
        dataBeanList.add(new MyStyleBean(R.drawable.muyu6));
        dataBeanList.add(new MyStyleBean(R.drawable.muyu7));
        dataBeanList.add(new MyStyleBean(R.drawable.muyu9));
        dataBeanList.add(new MyStyleBean(R.drawable.muyu10));
        dataBeanList.add(new MyStyleBean(R.drawable.wuwenzi_muyu_0));
        // The saved value is a drawable id, not a position. The loop maps it back to an index, and
        // an id that matches no entry leaves posStyle at 0.
        int pos = SPUtil.getInt(mContext, "MuYu_Style", R.drawable.wuwenzi_muyu_5);
        for (int i = 0; i < dataBeanList.size(); i++) {
            if (pos == dataBeanList.get(i).getStyleImg()) {
                posStyle = i;
            }
        }
        dataBeanList.get(posStyle).checked = true;
        styleAdapter.setList(dataBeanList);

        // The default is the first asset path, so the woodenFish folder needs at least one file.
        List<String> filePaths = AssetUtil.getFilePaths(mContext, "woodenFish");
        String timbre = SPUtil.getString(mContext, "MuYu_Timbre", filePaths.get(0));
        List<MyTimbreBean> dataList = new ArrayList<>();
        for (int i = 0; i < filePaths.size(); i++) {
            // A saved path that is no longer listed leaves posTimbre at 0.
            if (timbre.equals(filePaths.get(i))) posTimbre = i;
            dataList.add(new MyTimbreBean(filePaths.get(i)));
        }
        dataList.get(posTimbre).selected = true;
        timbreAdapter.setList(dataList);
        getTextData();

        kind = SPUtil.getInt(mContext, "MuYu_Mode", 0);
        isVibrator = SPUtil.getBoolean(mContext, "MuYu_Vibrate", false);
        isAuto = SPUtil.getBoolean(mContext, "MuYu_Auto", false);
        mDataBinding.ivVibrate.setImageResource(isVibrator ? R.drawable.onx : R.drawable.offx);
        mDataBinding.ivHandAuto.setImageResource(isAuto ? R.drawable.onx : R.drawable.offx);
        // ClearView also writes the same mode back to MuYu_Mode. A value outside 0 to 2 leaves the
        // panels as the layout has them.
        switch (kind) {
            case 0:  ClearView(mDataBinding.llModeHand, mDataBinding.tvModeHand, 0);
                break;
            case 1:  ClearView(mDataBinding.ivHandAutoCl, mDataBinding.etBetaNum, 1);
                break;
            case 2:  ClearView(mDataBinding.llBeta, mDataBinding.tvBetaTime, 2);
                break;
        }
        // The watcher is attached after this setText, so loading the saved value does not write it
        // straight back.
        mDataBinding.etBetaNum.setText("" + SPUtil.getInt(mContext, "MuYu_Beta_Time", 0));
        mDataBinding.etBetaNum.addTextChangedListener(new TextWatcher() {   //控制输入框
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {  }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {  }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is stored as 0. A number too long for an int keeps the last stored
                // value.
                int  timeS;
                try {
                    timeS = s.toString().isEmpty() ? 0 : Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    return;
                }
                SPUtil.putInt(mContext, "MuYu_Beta_Time", timeS);
            }
        });


        // Only the seek bar listener writes this key, as the text of a float, so the parse reads
        // back its own output.
        float timeGap = Float.parseFloat(SPUtil.getString(mContext, "MuYu_Gap", "1.0"));
        mDataBinding.tvGap.setText(timeGap + "s");
        mDataBinding.sbGap.setProgress(Math.round((timeGap - 1) * 10));  //1-2秒 进度为10
        // Attached after setProgress so restoring the bar on load does not re-save the gap.
        mDataBinding.sbGap.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean isUser) {
                // Progress 5 gives 1.0 + 5 * 0.1, which is 1.5 seconds.
                float time = 1.0f + progress * 0.1f;
                mDataBinding.tvGap.setText(time + "s");
                SPUtil.putString(mContext, "MuYu_Gap", "" + time);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Loads the text list into the adapter. The first time, it seeds and saves five default
     * entries with the first selected. Later loads ignore the stored selected flags and rebuild
     * the selection from MuYu_TextID.
     */
    private void getTextData() {
        String jsStr = SPUtil.getString(mContext, "MuYu_Text", "");
        if (TextUtils.isEmpty(jsStr)) {
            List<MyTextBean> myTextBeanList = new ArrayList<>();
            // Ids come from the clock minus 2, 4, 6, 8 and 10, so the five defaults get distinct
            // ids that are all older than any id AddText later makes.
            myTextBeanList.add(new MyTextBean(getString(R.string.instant), System.currentTimeMillis() - 2, true));
            myTextBeanList.add(new MyTextBean(getString(R.string.happy_every_yay), System.currentTimeMillis() - 4, false));
            myTextBeanList.add(new MyTextBean(getString(R.string.all_is_well), System.currentTimeMillis() - 6, false));
            myTextBeanList.add(new MyTextBean(getString(R.string.eliminate_distraction), System.currentTimeMillis() - 8, false));
            myTextBeanList.add(new MyTextBean(getString(R.string.meditation), System.currentTimeMillis() - 10, false));
            SPUtil.putString(mContext, "MuYu_Text", GsonUtils.toJson(myTextBeanList));
            textAdapter.setList(myTextBeanList);
        } else {
            List<MyTextBean> dataBeanList = GsonUtils.fromJson(jsStr, new TypeToken<List<MyTextBean>>(){}.getType());
            String  textIdStr = SPUtil.getString(mContext, "MuYu_TextID", "");
            // An id that matches no entry, including an empty MuYu_TextID, makes the first entry
            // current.
            posText = 0;
            // A null parsed list leaves the adapter unchanged, and an empty one empties it.
            if (dataBeanList != null && dataBeanList.size() > 0){
                for (int i = 0; i < dataBeanList.size(); i++) {
                    dataBeanList.get(i).selected = false;
                    if (textIdStr.equals("" + dataBeanList.get(i).getTextId())) posText = i;
                }
                dataBeanList.get(posText).selected = true;
                textAdapter.setList(dataBeanList);
            } else if (dataBeanList != null) {
                textAdapter.setList(dataBeanList);
            }
        }
    }

    //时间弹窗
    private void TimeDialog() {
        // Full-width bottom sheet that cannot be cancelled, so only the two dialog buttons close
        // it.
        myTimeDialog = new Dialog(mContext, R.style.BottomDialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_time, null);
        myTimeDialog.setContentView(inflate);
        myTimeDialog.setCancelable(false);
        Window window = myTimeDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = dm.widthPixels;
        window.setAttributes(layoutParams);
        TextView dialogCancelTv = inflate.findViewById(R.id.dialogCancelTv);
        TextView dialogSureTv = inflate.findViewById(R.id.dialogSureTv);
        wheelView1 = inflate.findViewById(R.id.wheel_view1);
        wheelView2 = inflate.findViewById(R.id.wheel_view2);
        wheelView3 = inflate.findViewById(R.id.wheel_view3);
        // Twenty-four hour items and sixty each for minutes and seconds. Items start at 00, so a
        // wheel's index equals the value it shows.
        setupWheelView(wheelView1, 24);
        setupWheelView(wheelView2, 60);
        setupWheelView(wheelView3, 60);
        dialogCancelTv.setOnClickListener(this);
        dialogSureTv.setOnClickListener(this);
    }

    private void setupWheelView(WheelView wheelView, int count) {
        wheelView.setDividerColor(0);   //线的颜色
        wheelView.setTextColorOut(Color.parseColor("#803D342F"));  //其它选项字体颜色
        wheelView.setTextColorCenter(Color.parseColor("#3D342F")); //选项字体颜色
        wheelView.setTextSize(25);
        wheelView.setLineSpacingMultiplier(2f);  //设置行间距
        wheelView.setDividerType(WheelView.DividerType.WRAP);
        wheelView.setCyclic(true);   //是否循环
        wheelView.setItemsVisibleCount(3);  //显示item的个数
        List<String> infoList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Pads single digits to two places: 7 becomes "07".
            String numStr = (i < 10 ? "0" + i : String.valueOf(i));
            infoList.add(numStr);
        }
        N.c adapter = new N.c(19, false);
        adapter.b_3 = infoList;
        wheelView.setAdapter(adapter);
        wheelView.setCurrentItem(0);//初始化时显示的数据
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivTextSend:
                // Whitespace-only input is trimmed to empty, shows the hint and clears the field
                // without adding an entry.
                String text = mDataBinding.etText.getText().toString().trim();
                if (text.isEmpty()) {
                    ToastUtils.showShort(R.string.text_hint);
                    mDataBinding.etText.setText("");
                } else {
                    AddText(text);
                    mDataBinding.etText.setText("");
                }
                break;
            case R.id.ivVibrate:
                mDataBinding.ivVibrate.setImageResource(isVibrator ? R.drawable.offx : R.drawable.onx);
                isVibrator = !isVibrator;
                SPUtil.putBoolean(mContext, "MuYu_Vibrate", isVibrator);
                break;
            case R.id.ivHandAuto:
                mDataBinding.ivHandAuto.setImageResource(isAuto ? R.drawable.offx : R.drawable.onx);
                isAuto = !isAuto;
                SPUtil.putBoolean(mContext, "MuYu_Auto", isAuto);
                break;
            case R.id.llModeHand: ClearView(mDataBinding.llModeHand, mDataBinding.tvModeHand, 0);
                break;
            // The watcher sees the cleared field and stores 0. ClearView then finds it empty and
            // fills in 10, which the watcher stores as well.
            case R.id.ivHandAutoCl: mDataBinding.etBetaNum.setText("");
                ClearView(mDataBinding.ivHandAutoCl, mDataBinding.etBetaNum, 1);
                break;
            case R.id.llBeta: ClearView(mDataBinding.llBeta, mDataBinding.tvBetaTime, 2);
                break;
            case R.id.tvBetaTime: myTimeDialog.show();  //显示时间弹窗
                break;
            case R.id.dialogCancelTv: myTimeDialog.dismiss();
                break;
            case R.id.dialogSureTv:
                int hours = wheelView1.getCurrentItem();
                int minutes = wheelView2.getCurrentItem();
                int seconds = wheelView3.getCurrentItem();
                // For example 1 h, 2 min and 3 s give 3723 seconds. A zero total shows the hint
                // and keeps the dialog open.
                int allTime = hours * 3600 + minutes * 60 + seconds;
                if (allTime <= 0) ToastUtils.showShort(R.string.beta_hint);
                else {
                    mDataBinding.tvBetaTime.setText(TimeUtil.getHHmmss(allTime * 1000L));
                    // This is the same key the count field writes in mode 1, so it holds whichever
                    // of the two values was saved last.
                    SPUtil.putInt(mContext, "MuYu_Beta_Time", allTime);
                    myTimeDialog.dismiss();
                }
                break;
        }
    }

    /**
     * Uses the current time as the new entry's id and appends the entry to the stored list. A
     * missing or empty list starts a new one. The reload through getTextData keeps the current
     * entry, because it finds it again by MuYu_TextID.
     */
    private void AddText(String text) {
        MyTextBean  textBean = new MyTextBean(text, System.currentTimeMillis(), false);
        List<MyTextBean>   beanList = new ArrayList<>();
        beanList.add(textBean);
        String jsStr = SPUtil.getString(mContext, "MuYu_Text", "");
        if (!TextUtils.isEmpty(jsStr)) {
            List<MyTextBean>  dataBeanList = GsonUtils.fromJson(jsStr, new TypeToken<List<MyTextBean>>(){}.getType());
            if (dataBeanList != null && dataBeanList.size() > 0) {
                dataBeanList.addAll(beanList);
                SPUtil.putString(mContext, "MuYu_Text", GsonUtils.toJson(dataBeanList));
            } else {
                SPUtil.putString(mContext, "MuYu_Text", GsonUtils.toJson(beanList));
            }
        } else {
            SPUtil.putString(mContext, "MuYu_Text", GsonUtils.toJson(beanList));
        }
        getTextData();
    }

    /**
     * Removes entries whose id equals the tapped entry's id, saves the list and reloads it.
     */
    private void DelText(MyTextBean textBean) {
        String jsStr = SPUtil.getString(mContext, "MuYu_Text", "");
        if (!TextUtils.isEmpty(jsStr)) {
            List<MyTextBean> dataBeanList = GsonUtils.fromJson(jsStr, new TypeToken<List<MyTextBean>>(){}.getType());
            if (dataBeanList != null && dataBeanList.size() > 0) {
                for (int i = 0; i < dataBeanList.size(); i++) {
                    if (dataBeanList.get(i).getTextId() == textBean.getTextId()) dataBeanList.remove(i);
                }
            }
            SPUtil.putString(mContext, "MuYu_Text", GsonUtils.toJson(dataBeanList));
        }
        // After the reload, deleting the current entry (or a selection past the end) falls back to
        // the first entry, and that entry is saved as current. With no entries left, none is.
        getTextData();
        if (textBean.selected || posText >= textAdapter.getData().size()) {
            posText = 0;
            boolean none = textAdapter.getData().isEmpty();
            if (!none) {
                textAdapter.getItem(posText).selected = true;
            }
            SPUtil.putString(mContext, "MuYu_TCon", none ? "" : textAdapter.getItem(posText).text);
            SPUtil.putString(mContext, "MuYu_TextID", none ? "" : "" + textAdapter.getItem(posText).getTextId());
        }
    }

    /**
     * Resets all three mode options to the plain look and hides all three inputs, then highlights
     * tvText, shows v and saves index as the mode.
     */
    private void ClearView(TextView tvText, TextView v, int index) {
        mDataBinding.llModeHand.setBackground(null);
        mDataBinding.ivHandAutoCl.setBackground(null);
        mDataBinding.llBeta.setBackground(null);
        mDataBinding.llModeHand.setTextColor(Color.parseColor("#5D4436"));
        mDataBinding.ivHandAutoCl.setTextColor(Color.parseColor("#5D4436"));
        mDataBinding.llBeta.setTextColor(Color.parseColor("#5D4436"));
        mDataBinding.tvModeHand.setVisibility(View.GONE);
        mDataBinding.etBetaNum.setVisibility(View.GONE);
        mDataBinding.tvBetaTime.setVisibility(View.GONE);
        tvText.setBackgroundResource(R.drawable.modetw);
        tvText.setTextColor(Color.parseColor("#C28665"));
        v.setVisibility(View.VISIBLE);
        SPUtil.putInt(mContext, "MuYu_Mode", index);
        kind = index;
        // Entering mode 1 with an empty count field fills in and saves 10. The text watcher also
        // stores that value.
        if (index == 1 && TextUtils.isEmpty(mDataBinding.etBetaNum.getText().toString())) {
            mDataBinding.etBetaNum.setText(String.valueOf(10));
            SPUtil.putInt(mContext, "MuYu_Beta_Time", 10);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == textAdapter) {
            int itemId = view.getId();
            if (itemId == R.id.imgDel) {
                DelText(textAdapter.getItem(position));
            } else if (itemId == R.id.ivTextSelect) {
                // posText can be past the end after the list shrinks, so the old row is only
                // cleared if it still exists.
                if (posText < textAdapter.getValidData().size()) {
                    textAdapter.getItem(posText).selected = false;
                    textAdapter.notifyItemChanged(posText);
                }
                posText = position;
                textAdapter.getItem(posText).selected = true;
                textAdapter.notifyItemChanged(posText);
                SPUtil.putString(mContext, "MuYu_TextID", "" + textAdapter.getItem(posText).getTextId());
                // Saves both the id, which getTextData uses to restore the selection, and the text
                // itself.
                SPUtil.putString(mContext, "MuYu_TCon", textAdapter.getItem(posText).text);
            }
        } else if (adapter == styleAdapter) {
            styleAdapter.getItem(posStyle).checked = false;
            styleAdapter.notifyItemChanged(posStyle);
            posStyle = position;
            styleAdapter.getItem(posStyle).checked = true;
            styleAdapter.notifyItemChanged(posStyle);
            // Saves the drawable id, which InitData maps back to a position.
            SPUtil.putInt(mContext, "MuYu_Style", styleAdapter.getItem(posStyle).getStyleImg());
        } else if (adapter == timbreAdapter) {
            timbreAdapter.getItem(posTimbre).selected = false;
            timbreAdapter.notifyItemChanged(posTimbre);
            posTimbre = position;
            timbreAdapter.getItem(posTimbre).selected = true;
            timbreAdapter.notifyItemChanged(posTimbre);
            // Saves the asset path, which InitData matches against the woodenFish listing.
            SPUtil.putString(mContext, "MuYu_Timbre", timbreAdapter.getItem(posTimbre).getPath());
        }
    }
}
