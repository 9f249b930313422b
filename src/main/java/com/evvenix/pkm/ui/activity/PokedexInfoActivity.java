/*
 * Shows the detail page for one entry whose id arrives as the intent extra "id". onCreate binds
 * the views, then starts a PokedexInfoAsyncTask with this activity and the id. setDataView fills
 * the page from the beans it is given and sets title and shareName. Scrolling fades the header
 * background in through onScrollChanged and updateActionBarBg. Sharing shows the base class's
 * shareManager, and getShareContent builds the content from a screenshot of the scroll view with
 * the title drawn on it. Because title and shareName start empty, anything shared before
 * setDataView runs carries empty text.
 */
package com.evvenix.pkm.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.tencent.qq.QQ;

import com.evvenix.corelib.ui.BaseShareActivity;
import com.evvenix.model.ShareContentModel;
import com.evvenix.pkm.R;
import com.evvenix.pkm.bean.KillBean;
import com.evvenix.pkm.bean.RarityBean;
import com.evvenix.pkm.bean.SpiritInfoBean;
import com.evvenix.pkm.ui.adapter.KillAdapter;
import com.evvenix.pkm.ui.listener.ScrollViewListener;
import com.evvenix.pkm.ui.tool.PokedexInfoAsyncTask;
import com.evvenix.pkm.ui.tool.SpiritInfo;
import com.evvenix.pkm.ui.widget.MyScrollView;
import com.evvenix.pkm.ui.widget.MyTextView;
import com.evvenix.share.ShareHelper;
import com.evvenix.share.interfaces.ShareEnum;
import com.evvenix.support.component.util.AndroidApiUtils;
import com.evvenix.support.component.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Listens to its own back and share buttons and to the scroll view's scroll events.
 */
public class PokedexInfoActivity extends BaseShareActivity implements View.OnClickListener, ScrollViewListener {
    /**
     * 标题栏相关的参数
     */
    private RelativeLayout info_header_Rlayout = null;
    private TextView       headerTitle         = null;
    private ImageView      info_share          = null;
    private ImageView      back                = null;
    /**
     * 透明度
     */
    private int            mAlpha              = 0;
    /**
     * The single scroll container: its scroll position drives the header alpha, and it is the view
     * captured for sharing.
     */
    private MyScrollView   pokedex_info_scrollview;

    /**
     * 头部相关的参数
     */
    private ImageView      headerInfo_img      = null;      //头像
    /**
     * The three type tags are filled in the order of the comma-separated category ids, so any
     * fourth id has no slot.
     */
    private MyTextView     item_department1    = null;      //部门
    private MyTextView     item_department2    = null;      //部门
    private MyTextView     item_department3    = null;      //部门
    private TextView       headerInfo_rarity   = null;      //稀有度
    private TextView       headerInfoKG        = null;      //重量
    private TextView       headerInfo_hight    = null;      //高度
    private TextView       info_CaptureValue   = null;      //捕获率
    private TextView       info_EscapeRateValue = null;    //逃跑率
    private TextView       info_MaxCPValue     = null;      //最大Cp
    private TextView       info_attack_value_Text    = null;  //攻击值
    private TextView       info_defense_value_Text    = null; //防御值
    private TextView       info_endurance_value_Text  = null; //耐力
    private View           info_attack_value_View     = null; //攻击值
    private View           info_defense_value_View    = null; //防御值
    private View           info_endurance_value_View  = null; //耐力
    /**
     * Five tag slots, matched by index to the first five ids of the restraint list.
     */
    private MyTextView     item_RestraintDepartment1  = null; //克制
    private MyTextView     item_RestraintDepartment2  = null;
    private MyTextView     item_RestraintDepartment3  = null;
    private MyTextView     item_RestraintDepartment4  = null;
    private MyTextView     item_RestraintDepartment5  = null;
    /**
     * Five tag slots, matched by index to the first five ids of the restrained list.
     */
    private MyTextView     item_BeRestraintedDepartment1  = null;    //被克制
    private MyTextView     item_BeRestraintedDepartment2  = null;    //被克制
    private MyTextView     item_BeRestraintedDepartment3  = null;    //被克制
    private MyTextView     item_BeRestraintedDepartment4  = null;    //被克制
    private MyTextView     item_BeRestraintedDepartment5  = null;    //被克制
    private TextView       info_candyNum    = null;                  //糖果数量
    private TextView       info_hatchNum    = null;
    private RecyclerView   infoKillRecyclerView   = null;  //可学习技能
    private RecyclerView   infoStorageRecyclerView = null; // 可遇见库斯列表
    /**
     * Both lists use KillAdapter. This one is fed through setDataKill and the storage one through
     * setDataStorage.
     */
    private KillAdapter    killAdapter         = null;     // 可学习技能适配器
    private KillAdapter    storageAdapter      = null;     //可遇见库斯列表适配器
    private LinearLayout   item_EvolutionLayout       = null;
    private LinearLayout   item_EvolutionLayoutTow    = null;
    /**
     * Created lazily in setDataView and reused if setDataView runs again.
     */
    private SpiritInfo     spiritView = null;  //进化

    /**
     * Kept so onDestroy can cancel the background load.
     */
    private PokedexInfoAsyncTask task = null;
    
    private RarityBean     rarityBean = null; //稀有度
    private RarityBean     categoryBean = null; //分类

    private SpiritInfoBean spiritInfoBean = null;
    private KillBean       killBean       = null; //可学会技能列表
    private KillBean       storageBean    = null; //可遇见库斯列表

    /**
     * 滚动区域高度
     */
    private int      scrollViewHight   = 0;
    /**
     * Read from the intent. When it is empty or missing, no views are bound and no task runs.
     */
    private String   id                = "";
    /**
     * Serial plus name. It is shown in the header and drawn onto the share screenshot.
     */
    private String   title             = "";
    /**
     * Text handed to the share platforms, built in setDataView.
     */
    private String   shareName         = "";

    /**
     * 分享
     */
    private ShareHelper mShareHelper = null;
    /**
     * Calls updateActionBarBg(0) before initView, so the header is still null and only mAlpha is
     * reset. The null check there is what keeps this from crashing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pokedex_info);
        hiddenAcitonBar();
        updateActionBarBg(0);
        id = this.getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(id)) {
            initView();
            // A new task for each activity, holding a reference to this activity so it can deliver
            // results back.
            task = new PokedexInfoAsyncTask();
            task.setData(this, id);
            task.execute();
        }
    }
    /**
     * 找控件
     */
    private void initView() {
        info_header_Rlayout = (RelativeLayout) findViewById(R.id.info_header_Rlayout);
        // Starts the header fully transparent. onScrollChanged raises the alpha as the page
        // scrolls.
        info_header_Rlayout.getBackground().setAlpha(0);
        headerTitle = (TextView)findViewById(R.id.headerTitle);
        info_share = (ImageView) findViewById(R.id.info_share);
        info_share.setOnClickListener(this);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);

        pokedex_info_scrollview = (MyScrollView) findViewById(R.id.pokedex_info_scrollview);
        // The scroll distance over which the header fades in is 185 dp, converted to pixels for
        // the current screen density.
        pokedex_info_scrollview.setScrollViewListener(this);
        //导航栏透明度渐变所对应的滑动距离
        scrollViewHight = AndroidApiUtils.DipToPixels(this, 185);

        headerInfo_img = (ImageView) findViewById(R.id.headerInfo_img);
        item_department1 = (MyTextView) findViewById(R.id.item_department1);
        item_department2 = (MyTextView) findViewById(R.id.item_department2);
        item_department3 = (MyTextView) findViewById(R.id.item_department3);
        // Gives every tag a small rounded corner of 4. The same applies to the restraint tags
        // below.
        item_department1.setCornerSize(4);
        item_department2.setCornerSize(4);
        item_department3.setCornerSize(4);
        headerInfo_rarity = (TextView) findViewById(R.id.headerInfo_rarity);
        headerInfoKG = (TextView) findViewById(R.id.headerInfoKG);
        headerInfo_hight = (TextView) findViewById(R.id.headerInfo_hight);
        info_CaptureValue = (TextView) findViewById(R.id.info_CaptureValue);
        info_EscapeRateValue = (TextView) findViewById(R.id.info_EscapeRateValue);
        info_MaxCPValue = (TextView) findViewById(R.id.info_MaxCPValue);
        info_attack_value_View = findViewById(R.id.info_attack_value_View);
        info_defense_value_View = findViewById(R.id.info_defense_value_View);
        info_endurance_value_View = findViewById(R.id.info_endurance_value_View);
        info_attack_value_Text = (TextView) findViewById(R.id.info_attack_value_Text);
        info_defense_value_Text = (TextView) findViewById(R.id.info_defense_value_Text);
        info_endurance_value_Text = (TextView) findViewById(R.id.info_endurance_value_Text);
        item_RestraintDepartment1 = (MyTextView) findViewById(R.id.item_RestraintDepartment1);
        item_RestraintDepartment2 = (MyTextView) findViewById(R.id.item_RestraintDepartment2);
        item_RestraintDepartment3 = (MyTextView) findViewById(R.id.item_RestraintDepartment3);
        item_RestraintDepartment4 = (MyTextView) findViewById(R.id.item_RestraintDepartment4);
        item_RestraintDepartment5 = (MyTextView) findViewById(R.id.item_RestraintDepartment5);
        item_RestraintDepartment1.setCornerSize(4);
        item_RestraintDepartment2.setCornerSize(4);
        item_RestraintDepartment3.setCornerSize(4);
        item_RestraintDepartment4.setCornerSize(4);
        item_RestraintDepartment5.setCornerSize(4);
        item_BeRestraintedDepartment1 = (MyTextView) findViewById(R.id.item_BeRestraintedDepartment1);
        item_BeRestraintedDepartment2 = (MyTextView) findViewById(R.id.item_BeRestraintedDepartment2);
        item_BeRestraintedDepartment3 = (MyTextView) findViewById(R.id.item_BeRestraintedDepartment3);
        item_BeRestraintedDepartment4 = (MyTextView) findViewById(R.id.item_BeRestraintedDepartment4);
        item_BeRestraintedDepartment5 = (MyTextView) findViewById(R.id.item_BeRestraintedDepartment5);
        item_BeRestraintedDepartment1.setCornerSize(4);
        item_BeRestraintedDepartment2.setCornerSize(4);
        item_BeRestraintedDepartment3.setCornerSize(4);
        item_BeRestraintedDepartment4.setCornerSize(4);
        item_BeRestraintedDepartment5.setCornerSize(4);
        info_candyNum = (TextView) findViewById(R.id.info_candyNum);
        info_hatchNum = (TextView) findViewById(R.id.info_hatchNum);
        infoKillRecyclerView = (RecyclerView) findViewById(R.id.infoKillRecyclerView);
        // Each list is laid out vertically by its own LinearLayoutManager.
        infoKillRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        killAdapter = new KillAdapter();
        infoKillRecyclerView.setAdapter(killAdapter);
        infoStorageRecyclerView = (RecyclerView) findViewById(R.id.infoStorageRecyclerView);
        infoStorageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        storageAdapter = new KillAdapter();
        infoStorageRecyclerView.setAdapter(storageAdapter);
        item_EvolutionLayout = (LinearLayout) findViewById(R.id.item_EvolutionLayout);
        item_EvolutionLayoutTow = (LinearLayout) findViewById(R.id.item_EvolutionLayoutTow);
    }
    /*
     * 填充数据
     */
    public void setDataView(RarityBean rarityBean, RarityBean categoryBean, SpiritInfoBean spiritInfoBean, KillBean killBean, KillBean storageBean){
        // Must run on the UI thread because it touches views. Only the first entry of
        // spiritInfoBean's data list is used, and get(0) throws IndexOutOfBoundsException when
        // that list is empty.
        this.rarityBean = rarityBean;
        this.categoryBean = categoryBean;
        this.spiritInfoBean = spiritInfoBean;
        this.killBean = killBean;
        this.storageBean = storageBean;
        SpiritInfoBean.SpiritInfo info = spiritInfoBean.getData().get(0);
        // Pads the serial to three digits by prefixing "00" and keeping the last three characters.
        // "7" becomes "007", "25" becomes "025", and "151" stays "151". "1234" becomes "001234"
        // and then "234". An empty serial gives "00", which is under 3 characters and is kept as
        // is.
        String serial = "00" + info.getSerial_number();
        if(serial.length() >= 3){
            serial = serial.substring(serial.length()- 3, serial.length());
        }
        title = serial + " " + info.getName();
        // Wraps the serial in full-width brackets and appends the name and a fixed suffix.
        shareName = new StringBuffer("【").append(serial).append("】").append(info.getName() + " by掌游宝").toString();
        headerTitle.setText(title);
        //图片
        String imgUrl = info.getImage_url_ossdata();
        // Takes the last four characters of the URL and compares them with ".gif" ignoring case. A
        // URL shorter than four characters throws here. GIFs load through Glide with asGif so they
        // animate, and everything else goes through Universal Image Loader.
        String type = imgUrl.substring(imgUrl.length()- 4, imgUrl.length());
        if (".gif".equals(type.toLowerCase())) {
            Glide.with(this).load(info.getImage_url_ossdata()).asGif().into(headerInfo_img);
        } else {
            ImageLoader.getInstance().displayImage(info.getImage_url_ossdata(), headerInfo_img);
        }
        //部门标签
        String[] category_id = info.getCategory_id().split(",");
        int number = category_id.length;
        for (int i=0; i < number; i++) {
            for (RarityBean.Rarity entity : categoryBean.getData()) {
                if (category_id[i].equals(entity.getId())) {
                    // Color.parseColor throws IllegalArgumentException if the category color is
                    // not a format it accepts, such as "#RRGGBB".
                    int color = Color.parseColor(entity.getColor());
                    switch(i){
                        case 0:
                            item_department1.setText(entity.getName());
                            item_department1.setColor(color);
                            item_department1.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            item_department2.setText(entity.getName());
                            item_department2.setColor(color);
                            item_department2.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            item_department3.setText(entity.getName());
                            item_department3.setColor(color);
                            item_department3.setVisibility(View.VISIBLE);
                            break;

                    }
                    break;
                }
            }
        }
        //稀有度
        for (RarityBean.Rarity entity : rarityBean.getData()) {
            if (entity.getId().equals(info.getRarity_id())) {
                headerInfo_rarity.setText(entity.getName());
                break;
            }
        }
        //重量
        headerInfoKG.setText(info.getWeight());
        //身高
        headerInfo_hight.setText(info.getHeight());
        //捕获率
        int captureRate = TextUtils.isEmpty(info.getCapture_rate()) ? 0 : (int) Double.parseDouble(info.getCapture_rate());
        info_CaptureValue.setText(captureRate + " %");
        //逃跑率
        int escapeRate = TextUtils.isEmpty(info.getEscape_rate()) ? 0 : (int) Double.parseDouble(info.getEscape_rate());
        info_EscapeRateValue.setText(escapeRate + " %");
        //CP
        info_MaxCPValue.setText(info.getCp());
        //文本
        info_attack_value_Text.setText(info.getAttack());
        info_defense_value_Text.setText(info.getDefense());
        info_endurance_value_Text.setText(info.getStamina());
        //进度条
        int attack = TextUtils.isEmpty(info.getAttack()) ? 0 : Integer.parseInt(info.getAttack());
        double maxAttack = info.getMax_attack();
        int defense = TextUtils.isEmpty(info.getDefense()) ? 0 : Integer.parseInt(info.getDefense());
        double maxDefense = info.getMax_defense();
        int stamina = TextUtils.isEmpty(info.getStamina()) ? 0 : Integer.parseInt(info.getStamina());
        double maxStamina = info.getMax_stamina();
        // The full bar length in pixels. Each stat bar is scaled against it.
        int maxWith = (int) getResources().getDimension(R.dimen.info_data_statistics_view_with);
        // Uses double division. With attack 180, max 300 and maxWith 200 px, the width is 0.6 ×
        // 200 = 120. If the max is 0, 180/0.0 is Infinity, which casts to Integer.MAX_VALUE and is
        // then clamped to maxWith. 0/0.0 is NaN, which casts to 0.
        int attackWidth = (int) ((attack/maxAttack) * maxWith);
        if(attackWidth > maxWith){
            attackWidth = maxWith;
        }
        ViewGroup.LayoutParams attackParams = info_attack_value_View.getLayoutParams();
        attackParams.width = attackWidth;
        // Setting the params back is what requests a new layout with the new width.
        info_attack_value_View.setLayoutParams(attackParams);

        int defenseWidth = (int) ((defense/maxDefense) * maxWith);
        if(defenseWidth > maxWith){
            defenseWidth = maxWith;
        }
        ViewGroup.LayoutParams defenseParams = info_defense_value_View.getLayoutParams();
        defenseParams.width = defenseWidth;
        info_defense_value_View.setLayoutParams(defenseParams);

        int staminaWidth = (int) ((stamina/maxStamina) * maxWith);
        if(staminaWidth > maxWith){
            staminaWidth = maxWith;
        }
        ViewGroup.LayoutParams staminaParams = info_endurance_value_View.getLayoutParams();
        staminaParams.width = staminaWidth;
        info_endurance_value_View.setLayoutParams(staminaParams);
        // 克制
        String[] top_restraint_category = info.getRestraint_category().split(",");
        number = top_restraint_category.length;
        for(int i=0; i < number; i++){
            for (RarityBean.Rarity entity : categoryBean.getData()) {
                if (top_restraint_category[i].equals(entity.getId())) {
                    int color = Color.parseColor(entity.getColor());
                    switch(i){
                        case 0:
                            item_RestraintDepartment1.setText(entity.getName());
                            item_RestraintDepartment1.setColor(color);
                            item_RestraintDepartment1.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            item_RestraintDepartment2.setText(entity.getName());
                            item_RestraintDepartment2.setColor(color);
                            item_RestraintDepartment2.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            item_RestraintDepartment3.setText(entity.getName());
                            item_RestraintDepartment3.setColor(color);
                            item_RestraintDepartment3.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            item_RestraintDepartment4.setText(entity.getName());
                            item_RestraintDepartment4.setColor(color);
                            item_RestraintDepartment4.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            item_RestraintDepartment5.setText(entity.getName());
                            item_RestraintDepartment5.setColor(color);
                            item_RestraintDepartment5.setVisibility(View.VISIBLE);
                            break;
                    }
                    break;
                }
            }
        }
        // An empty string splits to [""], which has length 1, so it reaches the isEmpty check and
        // the section is hidden. A string made only of commas, such as ",", splits to length 0 and
        // takes the first branch.
        if(number <= 0){
            findViewById(R.id.info_DepartmentLayout).setVisibility(View.GONE);
        }else{
            if(TextUtils.isEmpty(info.getRestraint_category())){
                findViewById(R.id.info_DepartmentLayout).setVisibility(View.GONE);
            }
        }
        // 被克制
        String[] be_restrained_category = info.getRestrained_category().split(",");
        number = be_restrained_category.length;
        for(int i=0; i < number; i++){
            for (RarityBean.Rarity entity : categoryBean.getData()) {
                if (be_restrained_category[i].equals(entity.getId())) {
                    int color = Color.parseColor(entity.getColor());
                    switch(i){
                        case 0:
                            item_BeRestraintedDepartment1.setText(entity.getName());
                            item_BeRestraintedDepartment1.setColor(color);
                            item_BeRestraintedDepartment1.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            item_BeRestraintedDepartment2.setText(entity.getName());
                            item_BeRestraintedDepartment2.setColor(color);
                            item_BeRestraintedDepartment2.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            item_BeRestraintedDepartment3.setText(entity.getName());
                            item_BeRestraintedDepartment3.setColor(color);
                            item_BeRestraintedDepartment3.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            item_BeRestraintedDepartment4.setText(entity.getName());
                            item_BeRestraintedDepartment4.setColor(color);
                            item_BeRestraintedDepartment4.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            item_BeRestraintedDepartment5.setText(entity.getName());
                            item_BeRestraintedDepartment5.setColor(color);
                            item_BeRestraintedDepartment5.setVisibility(View.VISIBLE);
                            break;
                    }
                    break;
                }
            }
        }
        if(number <= 0){
            findViewById(R.id.info_BeRestrainedDepartmentLayout).setVisibility(View.GONE);
        }else{
            if(TextUtils.isEmpty(info.getRestrained_category())){
                findViewById(R.id.info_BeRestrainedDepartmentLayout).setVisibility(View.GONE);
            }
        }
        //相生相克
        if(TextUtils.isEmpty(info.getRestraint_category()) && TextUtils.isEmpty(info.getRestrained_category())){
            findViewById(R.id.info_restraintLayout).setVisibility(View.GONE);
            findViewById(R.id.info_evolutionViewL2).setVisibility(View.GONE);
            findViewById(R.id.info_evolutionViewBG).setVisibility(View.GONE);
        }
        //进化糖果 及 孵化蛋
        int candyNum = TextUtils.isEmpty(info.getEvolution_sugar()) ? 0 : Integer.parseInt(info.getEvolution_sugar());
        if (candyNum <= 0) {
            info_candyNum.setVisibility(View.GONE);
            findViewById(R.id.info_candy).setVisibility(View.GONE);
            findViewById(R.id.infoCandyLayout).setVisibility(View.GONE);
        }else{
            info_candyNum.setText(info.getEvolution_sugar());
        }
        // Distances such as "5" are shown as "5Km". Zero or empty hides the hatch row.
        int hatchNum = TextUtils.isEmpty(info.getKilometre()) ? 0 : Integer.parseInt(info.getKilometre());
        if (hatchNum <= 0) {
            findViewById(R.id.info_hatchLayout).setVisibility(View.GONE);
        }else{
            info_hatchNum.setText(info.getKilometre() + "Km");
        }
        //技能
        killAdapter.setDataKill(killBean);
        // Records whether the skill section was hidden, so the shared container is removed only
        // when both lists are empty.
        boolean isWeiShownKill = false;
        if (killBean == null || killBean.getData() == null || killBean.getData().size() <= 0) {
            isWeiShownKill = true;
            findViewById(R.id.info_killText).setVisibility(View.GONE);
            findViewById(R.id.info_killLayout).setVisibility(View.GONE);
        }
        //库斯
        storageAdapter.setDataStorage(storageBean);
        if (storageBean == null || storageBean.getData() == null || storageBean.getData().size() <= 0) {
            findViewById(R.id.infoStorageText).setVisibility(View.GONE);
            findViewById(R.id.infoStorageRayout).setVisibility(View.GONE);
            if(isWeiShownKill){
                findViewById(R.id.info_kill_layout).setVisibility(View.GONE);
                findViewById(R.id.kill_view).setVisibility(View.GONE);
            }
        }
        //进化
        if(spiritView == null){
            spiritView = new SpiritInfo(this, id);
        }
        // The split happens before the empty check. "" splits to [""] (length 1), so the branch is
        // actually triggered by TextUtils.isEmpty. A null evolution string throws at split.
        String[] spiritId = info.getEvolution().split(",");
        if(TextUtils.isEmpty(info.getEvolution()) || spiritId.length <= 0){
            item_EvolutionLayoutTow.setVisibility(View.GONE);
            findViewById(R.id.itemHscrollView).setVisibility(View.GONE);
            item_EvolutionLayout.setVisibility(View.GONE);
            // The evolution heading stays visible while candy or hatch data exists, even without a
            // chain.
            if(candyNum <= 0 && hatchNum <= 0){
                findViewById(R.id.info_evolutionText).setVisibility(View.GONE);
                findViewById(R.id.info_evolutionView).setVisibility(View.GONE);
            }
        }else{
            try {
                // Exactly two ids use the fixed two-slot layout. Any other count uses the
                // horizontally scrolling layout.
                if(spiritId.length == 2){
                    item_EvolutionLayoutTow.setVisibility(View.VISIBLE);
                    findViewById(R.id.itemHscrollView).setVisibility(View.GONE);
                    spiritView.showView(info.getEvolution(), item_EvolutionLayoutTow);
                }else{
                    item_EvolutionLayoutTow.setVisibility(View.GONE);
                    findViewById(R.id.itemHscrollView).setVisibility(View.VISIBLE);
                    spiritView.showView(info.getEvolution(), item_EvolutionLayout);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 更新导航栏背景的透明度
     *
     * @param value 透明度，限制在 0~255
     */
    public void updateActionBarBg(int value) {
        // Clamps to 0..255: -5 becomes 0, 300 becomes 255, and 128 is kept.
        if (value < 0) {
            value = 0;
        }
        mAlpha = value <= 255 ? value : 255;
        // The header is null until initView runs, for example on the call from onCreate.
        if (info_header_Rlayout != null) {
            info_header_Rlayout.getBackground().setAlpha(mAlpha);
        }
    }

    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Makes the header visible again on every scroll event.
        info_header_Rlayout.setVisibility(View.VISIBLE);
        // Uses integer math. With a fade distance of 370 px, y = 74 gives 18870 / 370 = 51. Any y
        // of 370 or more reaches at least 255 and is clamped. The listener is registered only in
        // initView, after scrollViewHight is set, so the divisor is not zero here.
        updateActionBarBg(y * 255 / scrollViewHight);
    }
    /**
     * 点击分享平台后的处理
     */
    @Override
    public void onPlatformAction(ShareEnum.ActionType actionType, ShareEnum.PlatformType platformType) {
        // The helper is created on the first platform action and reused after that.
        if (mShareHelper == null) {
            mShareHelper = new ShareHelper();
        }
        mShareHelper.onPlatformAction(this, actionType, platformType);
    }
    /**
     * 各分享方式相应操作设置
     */
    @Override
    public ShareContentModel getShareContent(ShareEnum.PlatformType type) {
        // Any Throwable is caught, so a failure returns a model filled only up to that point.
        ShareContentModel model = new ShareContentModel();
        try {
            // The whole scroll content is captured for every platform, including platforms that
            // only use the link.
            Bitmap bitmap = getBitmapByView(pokedex_info_scrollview, true);
            // Platforms are matched by their enum constant names as strings. These four get the
            // app name, the share URL and shareName as text.
            if("Q_ZONE".equals(type.name()) || "WX_MOMENTS".equals(type.name()) || "MORE".equals(type.name()) || "SINA_WEIBO".equals(type.name())) {
                model.setTitle(getResources().getString(R.string.app_name));
                model.setTitleUrl(getResources().getString(R.string.about_share_url));//网友点击分享内容跳转到原文地址
                model.setText(shareName);
            }
            // QQ gets the same web-style fields only when the QQ client is not valid. Otherwise
            // only the image and site fields below apply.
            QQ qq = new QQ(this);
            if (!qq.isClientValid() && "QQ".equals(type.name())) {
                model.setTitle(getResources().getString(R.string.app_name));
                model.setTitleUrl(getResources().getString(R.string.about_share_url));
                model.setText(shareName);
            }
            // Only the copy-link action gets a plain URL.
            if("COPY_LINK".equals(type.name())) {
                model.setUrl(getResources().getString(R.string.about_share_url));//已复制内容的url地址
            }
            model.setSite(getResources().getString(R.string.about_share_site));
            model.setSiteUrl(getResources().getString(R.string.about_share_siteurl));//站点url
            // WX_FRIEND receives the scaled bitmap in memory. Every other platform receives the
            // path of the bitmap saved to a file.
            if("WX_FRIEND".equals(type.name())){
                model.setShareBitmap(AndroidApiUtils.scaleBimap(bitmap));
            } else {
                model.setImagePath(AndroidApiUtils.saveBitmapFile(bitmap));//各绑定平台的图片地址
            }
        } catch(Throwable t) {
            t.printStackTrace();
        }
        return model;
    }

    @Override
    public void onClick(View v) {
        // Clicks come only from the back and share buttons registered in initView.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.info_share:
                // The share sheet from the base class opens only when the network is connected and
                // shareManager exists. Otherwise the click does nothing.
                if (NetworkUtils.isConnect(this) && shareManager != null) {
                    shareManager.show();
                }
                break;
        }
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        // cancel(true) may interrupt the running load. The reference is cleared so it is not
        // cancelled twice.
        if(task != null){
            task.cancel(true);
            task = null;
        }
    }
    /*
     * 截屏并写字
     */
    public Bitmap getBitmapByView(ViewGroup view, boolean isFullScreen) {
        // Returns null for a null view, so callers must cope with a null bitmap.
        if (view == null) {
            return null;
        }
        int height = 0;
        //按全部子控件的高度截取
        if (isFullScreen) {
            for (int i = 0; i < view.getChildCount(); i++) {
                height += view.getChildAt(i).getHeight();
            }
        } else {
            //只截取控件自身高度
            height = view.getHeight();
        }
        Bitmap bitmap = null;
        try {
            // RGB_565 uses 2 bytes per pixel, so 1080 × 5000 needs about 10.8 MB instead of 21.6
            // MB with ARGB_8888. It retries once after a gc request. A second OutOfMemoryError
            // propagates, and a zero width or height throws IllegalArgumentException.
            bitmap= Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.RGB_565);
        } catch(OutOfMemoryError e) {
            Runtime.getRuntime().gc();
            bitmap= Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.RGB_565);
        }
        Canvas canvas = new Canvas(bitmap);
        // Draws the whole view hierarchy onto the bitmap, including content scrolled off screen.
        view.draw(canvas);
        //添加水印
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        paint.setTextSize(50);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setColor(Color.WHITE);
        canvas.drawText(title, 100, 100, paint);
        return bitmap;
    }

}
