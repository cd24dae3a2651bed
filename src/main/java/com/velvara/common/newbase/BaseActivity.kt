/*
 * Builds a shared screen shell for activities: it applies the saved app language, sets up the
 * system bars, wraps the subclass layout in a common frame with an optional toolbar, and offers
 * toast and loading-dialog helpers. onCreate sets a fixed order: window flags, base layout,
 * language, bars, EventBus registration, subclass layout, toolbar, and then initView, initListener
 * and initData. onResume reads a stored exit-login flag and broadcasts it once as a MessageEvent.
 * onPause clears isResume and dismisses the loading dialog.
 */
package com.velvara.common.newbase

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.velvara.common.R
import com.velvara.common.bean.MessageEvent
import com.velvara.common.utils.DialogUtils
import com.velvara.common.utils.LanguageUtil
import com.velvara.common.utils.LogUtils
import com.velvara.common.utils.SPUtils
import com.velvara.common.utils.StatusBarUtils
import kotlinx.android.synthetic.main.activity_base.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

/**
 * Subclasses must supply getLayoutResId and the three init hooks; every other hook has a default
 * that can be overridden.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Set true in onResume and false in onPause, so it shows whether the activity is in the
     * foreground.
     */
    protected var isResume=false

    /**
     * Holds the value last read in onResume; the stored flag is removed once it is read, so a
     * later resume sees false unless it is written again.
     */
    protected var isExitLogin=false
    /**
     * Code carried by the MessageEvent posted from onResume, for subclasses to match in
     * receiveEvent.
     */
    val EVENT_EXIT_LOGIN = 99999

    /**
     * Each showDialog call overwrites this reference, so dismissDialog closes only the most recent
     * dialog.
     */
    protected var mRefreshDialog : Dialog?=null

    /**
     * Routes the incoming context through LanguageUtil before the activity uses it.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When isLand returns true, the window goes fullscreen before the base layout is set.
        if (isLand()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        // The base layout holds the toolbar, the divider and the flBaseContent container that
        // receives the subclass layout below.
        setContentView(R.layout.activity_base)
        //初始化语言
        changeAppLanguage()

        if (isLand()) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )

            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
        }

        // 订阅EventBus事件
        if (isRegisterEventBus()) {
            // Only when isRegisterEventBus is overridden to return true; onDestroy unregisters
            // under the same check, so the override must return a constant value.
            EventBus.getDefault().register(this)
        }
        // Inflated with attachToRoot false so the container supplies layout params, then added
        // explicitly.
        LayoutInflater.from(this).inflate(
            getLayoutResId(),
            findViewById<FrameLayout>(R.id.flBaseContent),
            false
        ).also {
            findViewById<FrameLayout>(R.id.flBaseContent).addView(it)
        }

        // On API 24 and up, the decor view flags and bar colours are set directly; older devices
        // go through ImmersionBar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //全面屏幕
            val decorView: View = window.decorView
            // Lets content lay out behind the status bar while keeping the layout stable when the
            // bars change.
            var firstUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // 浅色状态栏使用深色图标
            if (hasLightStatusBar()) {
                firstUiVisibility = firstUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            // 适配 8.0 白色导航栏
            if (Build.VERSION.SDK_INT >= 26) {
                // Dark navigation icons are only available from API 26, so the white navigation
                // bar gets them only there.
                firstUiVisibility = firstUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
            window.statusBarColor = Color.WHITE
            window.navigationBarColor = Color.WHITE
            decorView.systemUiVisibility = if (isLand()) decorView.systemUiVisibility or firstUiVisibility else firstUiVisibility
        } else {
            ImmersionBar.with(this)
                .navigationBarColorInt(Color.WHITE)
                .statusBarColorInt(Color.WHITE)
                .statusBarDarkFont(hasLightStatusBar(), 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init()
        }

        // Runs after the bar setup above, and only for subclasses that override isLogin to return
        // true.
        if (isLogin()) {
            StatusBarUtils.with(this).init()
        }
        // The toolbar is configured before the subclass hooks, so initView can still change the
        // title and buttons.
        initCommonToolbar()
        initView()
        initListener()
        initData()
    }

    override fun onResume() {

        // The whole body sits in the try block, including super.onResume; any exception, such as a
        // failed Boolean cast, is printed and swallowed.
        try {
            super.onResume()
            isResume = true
            isExitLogin = SPUtils.get("isExitLogin", false) as Boolean
            LogUtils.v("BaseActivity onResume判断是否退出登录:$isExitLogin")
            if (isExitLogin) {
                // The flag is removed before posting, so it fires once. For example, with the flag
                // stored as true, the first activity to resume posts 99999 and any activity
                // resumed later reads false.
                SPUtils.remove("isExitLogin")
                EventBus.getDefault().post(MessageEvent(EVENT_EXIT_LOGIN))
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }


    }
    /**
     * Preferences key that stores whether the app uses Chinese (true) or English (false).
     */
    val IS_LANGUAGE_CHINESE="isLanguageChinese"

    /**
     * On the first run the key is absent, so only the device choice is stored and resources are
     * left as they are. For example, a device in zh-TW gives "zh" == "zh", which stores true, and
     * later launches apply Locale("zh").
     */
    open fun changeAppLanguage() {
        if (SPUtils.contains(IS_LANGUAGE_CHINESE)){
            val isChinese=SPUtils.get(IS_LANGUAGE_CHINESE, true) as Boolean
            val mLocale =if (isChinese) Locale.CHINESE else  Locale.ENGLISH

            //应用内配置语言
            val language = mLocale.language

            // Only the language code is kept, so any region or script is dropped from the applied
            // locale.
            val myLocale = Locale(language)
            val res = resources
            val dm = res.displayMetrics
            val conf = res.configuration
            conf.setLocale(myLocale)
            // Updates this activity's resources in place; text already inflated is not refreshed.
            res.updateConfiguration(conf, dm)
        }else {
            SPUtils.put(IS_LANGUAGE_CHINESE,Locale.getDefault().language==Locale.CHINESE.language)
        }


    }

    /**
     * 判断是否需要使用App公共的标题栏(全局)
     */
    private fun initCommonToolbar() {
        //需要显示
        if (isSupportCommonToolbar()) {
            // tbMain, view_line and the other views come from the synthetic import of
            // activity_base.
            tbMain.visibility = View.VISIBLE
            view_line.visibility = View.VISIBLE
            tbMain.title = ""
            // The toolbar's own title is blanked so that only tvMainTitle, set through setTitle,
            // shows the text.
            setSupportActionBar(tbMain)
            //标题栏的返回是否显示
            if (isSuperBackIcon()) {
                // The back arrow and the left text button are exclusive: exactly one of them is
                // visible.
                tbMain.setNavigationIcon(R.mipmap.icon_back)
                tvLeftBtn.visibility = View.GONE
            } else {
                tbMain.navigationIcon = null
                tvLeftBtn.visibility = View.VISIBLE
            }
            // 判断是否需要显示文字按钮
            if (showRightBtn()) {
                tvRightBtn.visibility = View.VISIBLE
                // The listener is attached only when the button is shown; setRightBtnStatus
                // attaches it if the button is shown later.
                tvRightBtn.setOnClickListener { onRightBtnClick() }
            } else {
                tvRightBtn.visibility = View.GONE
            }

            // 判断是否需要显示图片按钮
            if (showRightImage()) {
                tvRightImage.visibility = View.VISIBLE
                tvRightImage.setOnClickListener { onRightImageClick() }
            } else {
                tvRightImage.visibility = View.GONE
            }
            //给标题栏的回退注册点击事件
            tbMain.setNavigationOnClickListener { onNavigationClick() }
            // The arrow and the left text button both route to onNavigationClick.
            tvLeftBtn.setOnClickListener {  onNavigationClick() }
            //设置toolbar白色背景
            tbMain.setBackgroundColor(ContextCompat.getColor(this, R.color.color_white))
        } else { // 不需要显示
            tbMain.visibility = View.GONE
            view_line.visibility = View.GONE
        }
    }

    /**
     * The layout inflated into flBaseContent during onCreate.
     */
    abstract fun getLayoutResId(): Int
    /**
     * Called last of the three hooks, after initView and initListener.
     */
    abstract fun initData()
    abstract fun initListener()
    abstract fun initView()

    //---------------------------Toolbar 相关------------------------------------------
    /**
     * 设置通用标题
     *
     * @param title
     */
    protected fun setTitle(title: String?) {
        // Writes only to tvMainTitle; this String overload leaves the Activity title untouched.
        tvMainTitle.text = title
    }

    //------------------ 右侧相关 --------------------

    /**
     * 隐藏右侧图片按钮
     */
    protected fun setRightImageHide() {
        tvRightImage.visibility = View.GONE
    }

    /**
     * 设置右侧文字按钮的文字
     *
     * @param str
     */
    protected fun setRightBtnText(str: String?) {
        tvRightBtn.text = str
    }

    /**
     * 设置右侧文字按钮是否显示
     *
     * @param status
     */
    protected fun setRightBtnStatus(status: Int) {
        // Takes a View visibility constant; each VISIBLE call sets a new listener in place of the
        // previous one.
        tvRightBtn.visibility = status
        if (status == View.VISIBLE) {
            tvRightBtn.setOnClickListener { onRightBtnClick() }
        }
    }


    //----------------------左边的向左的箭头的状态------------------------

    /**
     * 设置左侧文字按钮是否显示
     *
     * @param status
     */
    protected fun setLeftBtnStatus(status: Int) {
        tvLeftBtn.visibility = status
    }

    /**
     * 设置标题栏的返回箭头是否显示
     */
    protected fun setSuperNavigation(status: Int) {
        // Only GONE clears the icon; VISIBLE and INVISIBLE both restore the default back arrow.
        if (status == View.GONE) {
            tbMain.navigationIcon = null
        } else {
            tbMain.setNavigationIcon(R.mipmap.icon_back)
        }
    }

    /**
     * 设置 标题栏的左边图标
     *
     * @param iconResId
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    protected fun setNavigationIcon(iconResId: Int) {
        tbMain.setNavigationIcon(iconResId)
    }

    /**
     * 设置 标题栏 是否显示 返回图标 True的话是箭头返回， 默认显示可以自己复写
     *
     * @return
     */
    open fun isSuperBackIcon(): Boolean {
        return true
    }

    /**
     * Returning true makes onCreate use a fullscreen window with a transparent background and
     * hidden bars.
     */
    protected open fun isLand(): Boolean {
        return false
    }


    /**
     * 设置 标题栏 是否显示 文字按钮 True 显示 false不显示 默认不显示可以自己复写
     *
     * @return
     */
    open fun showRightBtn(): Boolean {
        return false
    }

    /**
     * 设置 标题栏 是否显示 右侧的图片按钮 True显示 false不显示 默认不显示可以自己复写
     *
     * @return
     */
    open fun showRightImage(): Boolean {
        return false
    }

    /**
     * 设置 标题栏 右侧的文字按钮 点击事件可以自己复写
     */
    open fun onRightBtnClick() {}

    /**
     * 设置 标题栏 右侧的图片按钮 点击事件可以自己复写
     */
    open fun onRightImageClick() {}

    /**
     * 设置 标题栏 左侧化的图标按钮 默认关闭此页面 可以自己复写
     */
    protected open fun onNavigationClick() {
        // By default, both the toolbar arrow and tvLeftBtn close the activity.
        finish()
    }

    /**
     * 是否需要加载公共的标题栏（全局）
     *
     * @return true  显示
     * false 隐藏
     * 可以根据自己业务需求 选择显示隐藏
     * 默认为true 显示
     */
    open fun isSupportCommonToolbar(): Boolean {
        return true
    }

    protected fun showToastMessage(msg:String){
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
    }

    protected fun showToastMessage(msg:Int){
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
    }

    protected open fun isRegisterEventBus(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissDialog()
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }

    // 定义接收EventBus事件的方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: MessageEvent) {
        // Delivered on the main thread, and only while registered; every MessageEvent, including
        // EVENT_EXIT_LOGIN, is forwarded to receiveEvent.
        receiveEvent(event)
    }

    // 子类可以重写此方法来处理EventBus事件
    open fun receiveEvent(event: MessageEvent) {
        // 子类可以重写此方法来处理EventBus事件
    }

    /**
     * 设置状态栏字体色值 默认-true  么有设置为-flase
     *
     * @return
     */
    protected open fun hasLightStatusBar(): Boolean {
        // True adds the light-status-bar flag, giving dark icons on the white status bar.
        return true
    }

    protected open fun isLogin():Boolean{
        return false
    }

    /**
     * 初始化提交按钮状态
     * */
    protected fun  initSubmitStatus(isEnable:Boolean){
        // When enabled, the right button shows white text on a red background; when disabled, it
        // shows grey text and ignores clicks.
        if (isEnable){
            tvRightBtn.setTextColor(resources.getColor(R.color.color_white))
            tvRightBtn.setBackgroundResource(R.drawable.red_btn_bg)
            tvRightBtn.isEnabled=true
        }else{
            tvRightBtn.setTextColor(resources.getColor(R.color.color_999))
            tvRightBtn.setBackgroundResource(R.drawable.chat_del_msg_bg)
            tvRightBtn.isEnabled=false
        }
    }

    fun showCenterToast(str:String){
        // A toast with a custom view, centred on screen instead of at the default bottom position.
        val toast=Toast(this)
        val toastview=LayoutInflater.from(this).inflate(R.layout.toast_layout,null)
        toastview.findViewById<TextView>(R.id.content).text=str
        //居中显示
        toast.setGravity(Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL, 0, 0)
        //加载布局
        toast.view =toastview
        //show一下
        toast.show()
    }

    @SuppressLint("CutPasteId")
    fun showCenterTitleToast(str:String,title:String) {
        val toast = Toast(this)
        val toastview = LayoutInflater.from(this).inflate(R.layout.toast_layout, null)
        toastview.findViewById<TextView>(R.id.content).text = str
        // This method makes the title view visible; showCenterToast leaves it as the layout
        // defines.
        toastview.findViewById<TextView>(R.id.title).visibility=View.VISIBLE
        toastview.findViewById<TextView>(R.id.title).text=title
        toast.setGravity(Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL, 0, 0)
        //加载布局
        toast.view = toastview
        //show一下
        toast.show()
    }

    fun showDialog(){
        mRefreshDialog=DialogUtils.showRefreshDialog(this,getString(R.string.loading))
    }
    fun showDialog(str:String){
        mRefreshDialog=DialogUtils.showRefreshDialog(this,str)
    }

    /**
     * Does nothing when no dialog has been shown; the reference is kept after dismissal.
     */
    fun dismissDialog(){
        //关闭刷新弹框
        if (mRefreshDialog!=null) {
            mRefreshDialog?.dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
        isResume=false
        // Pausing closes any loading dialog, so it is not left showing while another screen is in
        // front.
        dismissDialog()
    }
}
