/*
 * Shows one chapter at a time as a list of sentences, with a bottom catalog dialog, previous/next
 * navigation, a progress bar, copying and a favorite toggle. initView builds the reading list and
 * the catalog dialog, and initData requests the chapter list for the static webUrl; each StkResApi
 * request is given a listener object that receives this activity. Code outside the class reaches
 * private state through the static accessors, for example to store resList or to pass a chapter to
 * AnalysisHtml. AnalysisHtml is the one method here that shows a chapter: it sets the title, which
 * getCurrentIndex later searches, updates progress, favorite state and catalog highlight, then
 * starts loading the chapter page. Favorites persist as a JSON list of MyCollBean under the
 * "COLLECTION" key in SPUtil.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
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
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import callback.ChapterContentCallback;
import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.adapter.MyCataAdapter;
import flc.ast.adapter.MyReadAdapter;
import flc.ast.bean.MyCollBean;
import flc.ast.bean.MyReadBean;
import flc.ast.databinding.ActivityMyReadBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.bean.StkResBean;
import task.HtmlLoadTask;

public class MyReadActivity extends BaseAc<ActivityMyReadBinding> {

    private TextView tvOldTest;
    private TextView tvNewTest;
    private MyReadAdapter readAdapter;
    /**
     * Static, so one value is shared by every instance; getData requests whatever webUrl holds
     * when initData runs, and SaveColl writes both fields into each new favorite.
     */
    public static String beanName = "";
    public static String webUrl = "";

    private Dialog myListDialog;
    private MyCataAdapter cataAdapter;
    /**
     * Index of the selected row in cataAdapter; onItemClickCallback clears the row at this index,
     * so it is reset to 0 whenever a new catalog is requested.
     */
    private int posCat = 0;
    /**
     * Set by AnalysisHtml for the chapter on screen; DelColl removes favorites by matching
     * CurrentUrl, and SaveColl stores both values.
     */
    public static String CurrentUrl = "";
    public static String CurrentName = "";
    /**
     * Mirrors the heart icon: every place that changes it also sets ivCollState to ic_heart or
     * ic_heart_sel.
     */
    private boolean isColl = false;

    /**
     * Text copied by the copy button; it stays empty until setWebCont is called, and an empty
     * value shows copy_null_tip instead of copying.
     */
    private String webCont = "";
    /**
     * Full chapter list used for navigation, progress and title matching; it stays null until
     * setResList stores it, and every reader checks for null first.
     */
    private List<StkResBean> resList;

    @Override
    public int onCreate() {
        return R.layout.activity_my_read;
    }

    @Override
    public void initView() {
        mDataBinding.rvReadContent.setLayoutManager(new LinearLayoutManager(this.mContext, RecyclerView.VERTICAL, false));
        readAdapter = new MyReadAdapter();
        mDataBinding.rvReadContent.setAdapter(readAdapter);
        readAdapter.setOnItemClickListener(this);
        mDataBinding.ivReadBack.setOnClickListener(this);
        mDataBinding.ivReadSearch.setOnClickListener(this);
        mDataBinding.tvPreChapter.setOnClickListener(this);
        mDataBinding.tvNextChapter.setOnClickListener(this);
        mDataBinding.ivReadCate.setOnClickListener(this);
        mDataBinding.ivReadCopy.setOnClickListener(this);
        mDataBinding.ivReadColl.setOnClickListener(this);
        // Built last, once the list and listeners are set up, so the catalog dialog and its
        // adapter exist before any click can open it.
        ListDialog();
    }

    /**
     * Creates the catalog dialog once and reuses it: it sits at the bottom, its width is set to
     * the screen width, and it holds two tab labels above a catalog list. cataAdapter is created
     * before the first catalog request, so getCataAdapter never returns null once this has run.
     */
    private void ListDialog() {
        myListDialog = new Dialog(this.mContext, R.style.BottomDialogStyle);
        View inflate = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_my_cata, null);
        myListDialog.setContentView(inflate);
        myListDialog.setCancelable(true);
        Window window = myListDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();//获取当前activity所在的屏幕大小即分辨率
        WindowManager.LayoutParams attributes = window.getAttributes();//获取dialog的属性
        attributes.width = dm.widthPixels;
        window.setAttributes(attributes);
        tvOldTest = inflate.findViewById(R.id.tvOldTest);
        tvNewTest = inflate.findViewById(R.id.tvNewTest);
        tvNewTest.setOnClickListener(this);
        tvOldTest.setOnClickListener(this);
        StkRecycleView recycleView = inflate.findViewById(R.id.rvCate);
        recycleView.setLayoutManager(new LinearLayoutManager(this.mContext, RecyclerView.VERTICAL, false));
        cataAdapter = new MyCataAdapter();
        recycleView.setAdapter(cataAdapter);
        cataAdapter.setOnItemClickListener(this);
        getCataData("http://resapi.example/api/tag/getTagResourceList/D8OLeyd1uBX");
        cataAdapter.listener = new CataActivityListener(this, 1);
    }

    private void getCataData(String cataWebUrl) {
        // Unlike getData, this call passes an extra true flag; both request the same
        // createParamMap(0, 100) parameters.
        StkResApi.getTagResourceList(this, cataWebUrl, StkResApi.createParamMap(0, 100), true, new CataActivityListener(this, 2));
    }

    @Override
    public void initData() {
        getData();
        mDataBinding.sbReadProgress.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
    }

    private void getData() {
        StkResApi.getTagResourceList(this, webUrl, StkResApi.createParamMap(0, 100), new CataActivityListener(this, 0));
    }

    /**
     * Resets the flag and icon before scanning, so a chapter that is not in the stored list always
     * shows the plain heart. The loop does not stop at the first match; duplicate favorites just
     * set the same state again.
     */
    private void isCollData(String collWebUrl) {
        isColl = false;
        mDataBinding.ivCollState.setImageResource(R.drawable.ic_heart);
        String jsonStr = SPUtil.getString(mContext, "COLLECTION", "");
        if (!TextUtils.isEmpty(jsonStr)) {
            List<MyCollBean> collList = GsonUtils.fromJson(jsonStr, new TypeToken<List<MyCollBean>>() {
            }.getType());
            if (collList != null && collList.size() > 0) {
                for (MyCollBean collBean : collList) {
                    if (collBean.collDesc.equals(collWebUrl)) {
                        isColl = true;
                        mDataBinding.ivCollState.setImageResource(R.drawable.ic_heart_sel);
                    }
                }
            }
        }
    }

    /**
     * Splits the text on the full stop "。", trims each piece and appends "。" again, so "A。 B"
     * gives the items "A。" and "B。", even when the text had no final full stop. Because split
     * drops trailing empty pieces, text made only of "。" gives no items, and then, as with empty
     * content, the list on screen is kept.
     */
    private void InitWeb(String content) {
        if (!content.isEmpty()) {
            List<MyReadBean> readList = new ArrayList<>();
            String[] fontStr = content.split("。");
            for (int i = 0; i < fontStr.length; i++) {
                String fontItemStr = fontStr[i].trim();
                fontItemStr = fontItemStr + "。";
                readList.add(new MyReadBean(fontItemStr));
            }
            if (readList.size() > 0) {
                readAdapter.setList(readList);
            }
        }
    }

    /**
     * Appends the current chapter to the stored list without checking for an existing entry; if
     * nothing is stored or the JSON parses to null or an empty list, the stored list becomes just
     * this one item.
     */
    private void SaveColl() {
        MyCollBean dataBean = new MyCollBean(beanName, webUrl, CurrentName, CurrentUrl);
        List<MyCollBean> dataList = new ArrayList<>();
        dataList.add(dataBean);
        String jsonStr = SPUtil.getString(mContext, "COLLECTION", "");
        if (!TextUtils.isEmpty(jsonStr)) {
            List<MyCollBean> beanList = GsonUtils.fromJson(jsonStr, new TypeToken<List<MyCollBean>>() {
            }.getType());
            if (beanList != null && beanList.size() > 0) {
                beanList.addAll(dataList);
                SPUtil.putString(mContext, "COLLECTION", GsonUtils.toJson(beanList));
            } else {
                SPUtil.putString(mContext, "COLLECTION", GsonUtils.toJson(dataList));
            }
        } else {
            SPUtil.putString(mContext, "COLLECTION", GsonUtils.toJson(dataList));
        }
    }

    /**
     * Removes stored entries whose collDesc equals CurrentUrl and writes the list back; nothing is
     * written when no JSON is stored.
     */
    private void DelColl() {
        String jsonStr = SPUtil.getString(mContext, "COLLECTION", "");
        if (!TextUtils.isEmpty(jsonStr)) {
            List<MyCollBean> beanList = GsonUtils.fromJson(jsonStr, new TypeToken<List<MyCollBean>>() {
            }.getType());
            if (beanList != null && beanList.size() > 0) {
                for (int i = 0; i < beanList.size(); i++) {
                    if (beanList.get(i).collDesc.equals(CurrentUrl)) {
                        beanList.remove(i);
                    }
                }
            }
            SPUtil.putString(mContext, "COLLECTION", GsonUtils.toJson(beanList));
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                startActivity(HomeActivity.class);
                break;
            case R.id.ivReadSearch:
                startActivity(SearchActivity.class);
                break;
            case R.id.ivReadColl:
                // The favorite list is changed first, then the flag and icon are flipped, so
                // isColl keeps matching what was just saved or removed.
                if (isColl) {
                    DelColl();
                    isColl = false;
                    mDataBinding.ivCollState.setImageResource(R.drawable.ic_heart);
                } else {
                    SaveColl();
                    isColl = true;
                    mDataBinding.ivCollState.setImageResource(R.drawable.ic_heart_sel);
                }
                break;
            case R.id.ivReadCate:
                myListDialog.show();
                break;
            case R.id.ivReadCopy:
                String writeStr = webCont;
                if (writeStr.isEmpty()) {
                    ToastUtils.showShort(R.string.copy_null_tip);
                    return;
                }
                ClipboardManager cm = (ClipboardManager) Utils.getApp()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText(Utils.getApp().getPackageName(), writeStr);
                cm.setPrimaryClip(clipData);
                ToastUtils.showShort(R.string.copy_suc_tip);
                break;
            case R.id.tvOldTest:
                // Switching tabs loads a different catalog, so the selection index goes back to 0
                // and the chosen tab gets the full text color while the other gets the same color
                // with an 80 alpha prefix.
                posCat = 0;
                tvOldTest.setTextColor(Color.parseColor("#3D342F"));
                tvNewTest.setTextColor(Color.parseColor("#803D342F"));
                getCataData("http://resapi.example/api/tag/getTagResourceList/D8OLeyd1uBX");
                break;
            case R.id.tvNewTest:
                posCat = 0;
                tvNewTest.setTextColor(Color.parseColor("#3D342F"));
                tvOldTest.setTextColor(Color.parseColor("#803D342F"));
                getCataData("http://resapi.example/api/tag/getTagResourceList/9WxTFCPPAQw");
                break;

            case R.id.tvPreChapter:
                navigateChapter(-1);
                break;
            case R.id.tvNextChapter:
                navigateChapter(1);
                break;
        }
    }

    /**
     * These static helpers take the activity as an argument, letting code outside the class read
     * and set its private fields and call its private methods.
     */
    public static void analyseBean(MyReadActivity activity, StkResBean bean) {
        activity.AnalysisHtml(bean);
    }

    public static MyCataAdapter getCataAdapter(MyReadActivity activity) {
        return activity.cataAdapter;
    }

    public static Dialog getMyListDialog(MyReadActivity activity) {
        return activity.myListDialog;
    }

    public static String getWebCont(MyReadActivity activity) {
        return activity.webCont;
    }

    public static List getResList(MyReadActivity activity) {
        return activity.resList;
    }

    public static void setResList(MyReadActivity activity, List resList) {
        activity.resList = resList;
    }

    public static void setPosCat(MyReadActivity activity, int position) {
        activity.posCat = position;
    }

    public static void setWebCont(MyReadActivity activity, String content) {
        activity.webCont = content;
    }

    public static void initWebContent(MyReadActivity activity, String content) {
        activity.InitWeb(content);
    }

    /**
     * html解析内容
     */
    private void AnalysisHtml(StkResBean stkResBean) {
        // The title must be set before updateProgressBar, because getCurrentIndex finds the
        // chapter by searching this text; setting it later would leave progress and buttons on the
        // previous chapter.
        mDataBinding.tvReadTitle.setText(String.format(getString(R.string.my_read_titles), beanName, stkResBean.getName()));
        updateProgressBar();
        CurrentUrl = stkResBean.getUrl();
        CurrentName = stkResBean.getName();
        isCollData(stkResBean.getUrl());
        if (cataAdapter != null) {
            // The catalog adapter gets the URL of the chapter being shown as its cataKey and is
            // redrawn in full.
            cataAdapter.cataKey = stkResBean.getUrl();
            cataAdapter.notifyDataSetChanged();
        }

        ChapterContentCallback callback = new ChapterContentCallback(this, stkResBean, 9);
        HtmlLoadTask htmlLoadTask = new HtmlLoadTask();
        htmlLoadTask.callback = callback;
        // The chapter URL is handed to HtmlLoadTask together with a ChapterContentCallback that
        // holds this activity and the chapter.
        htmlLoadTask.execute(stkResBean.getUrl());
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Tapping a sentence copies just that sentence to the clipboard.
        if (adapter == readAdapter) {
            String readStr = readAdapter.getItem(position).getReadName();
            ClipboardManager cm = (ClipboardManager) Utils.getApp()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText(Utils.getApp().getPackageName(), readStr);
            cm.setPrimaryClip(clipData);
            ToastUtils.showShort(R.string.copy_suc_tip);
        } else if (adapter == cataAdapter) {
            // Tapping the selected row again toggles it; tapping another row clears the old one
            // and selects the new one. Example: posCat 2, tap 5, so row 2 becomes false, row 5
            // true and posCat becomes 5.
            if (posCat == position) {
                cataAdapter.getItem(position).selected = !cataAdapter.getItem(position).selected;
                cataAdapter.notifyItemChanged(position);
            } else {
                cataAdapter.getItem(posCat).selected = false;
                cataAdapter.notifyItemChanged(posCat);
                cataAdapter.getItem(position).selected = true;
                cataAdapter.notifyItemChanged(position);
            }
            posCat = position;
        }
    }

    /**
     * Moves by offset from the chapter found in the title. If the title matches no entry, the
     * index is -1, so offset +1 targets index 0 and opens the first chapter, while offset -1
     * targets -2 and shows first_chapter_tip.
     */
    private void navigateChapter(int offset) {
        if (resList == null || resList.isEmpty()) {
            ToastUtils.showShort(R.string.no_catalog_tip);
            return;
        }

        // 获取当前索引
        int currentIndex = getCurrentIndex();
        int targetIndex = currentIndex + offset;

        // 检查边界
        if (targetIndex < 0) {
            ToastUtils.showShort(R.string.first_chapter_tip); // 使用资源ID
            return;
        }
        if (targetIndex >= resList.size()) {
            ToastUtils.showShort(R.string.last_chapter_tip);
            return;
        }

        // 跳转到目标章节
        AnalysisHtml(resList.get(targetIndex));
        // AnalysisHtml has already updated the buttons through updateProgressBar, so this call
        // applies the same state again.
        updateNavButtons();
    }

    /**
     * Needs a non-null resList; both callers check it first. With 5 chapters, index 0 disables
     * previous, 4 disables next, and -1 disables previous but keeps next.
     */
    private void updateNavButtons() {
        int currentIndex = getCurrentIndex();
        boolean canPrev = currentIndex > 0;
        boolean canNext = currentIndex < resList.size() - 1;

        // 更新按钮可用状态
        mDataBinding.tvPreChapter.setEnabled(canPrev);
        mDataBinding.tvNextChapter.setEnabled(canNext);

        // 改变按钮颜色
        mDataBinding.tvPreChapter.setTextColor(canPrev ? Color.parseColor("#FAF7F5") : Color.parseColor("#80FAF7F5"));
        mDataBinding.tvNextChapter.setTextColor(canNext ? Color.parseColor("#FAF7F5") : Color.parseColor("#80FAF7F5"));
    }

    private void updateProgressBar() {
        if (resList == null || resList.isEmpty()) {
            return;
        }

        // 获取当前章节在完整列表中的索引
        int currentIndex = getCurrentIndex();
        if (currentIndex >= 0) {
            // 计算进度百分比
            int progress = (int) ((currentIndex * 100.0f) / (resList.size() - 1));
            mDataBinding.sbReadProgress.setProgress(progress);
        }
        // Runs even when no chapter matched, so the buttons still reflect an index of -1.
        updateNavButtons();
    }

    /**
     * Finds the current chapter by searching the displayed title text, so it depends on
     * AnalysisHtml having set the title first. Of the entries whose name appears in the title, the
     * longest name wins, so "10" beats "1". Returns -1 when resList is null or nothing matches.
     */
    private int getCurrentIndex() {
        if (resList == null) return -1;

        // 方法：通过查找当前显示的章节名在完整列表中的位置
        String currentTitle = mDataBinding.tvReadTitle.getText().toString();

        // 遍历完整列表，找到当前章节
        int found = -1;
        for (int i = 0; i < resList.size(); i++) {
            String name = resList.get(i).getName();
            // The found < 0 test runs first, so resList.get(found) is never called with -1.
            if (currentTitle.contains(name) && (found < 0 || name.length() > resList.get(found).getName().length())) {
                found = i;
            }
        }
        return found;
    }
}
