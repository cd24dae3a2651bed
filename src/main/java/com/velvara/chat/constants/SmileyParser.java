/*
 * Turns emoji text codes in chat messages into inline images, or into a placeholder word for
 * previews. init must run once with a Context before getInstance returns anything but null. The
 * constructor loads the code and name string arrays, pairs each code with the image at the same
 * index, and compiles one regex matching any code. addSmileySpans and addEditSmileySpans overlay
 * image spans on matches at two sizes, and replaceSmileySpans swaps every match for a bracketed
 * word.
 */
package com.velvara.chat.constants;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.velvara.chat.R;
import com.velvara.chat.bean.FeelBean;
import com.velvara.common.utils.LogUtils;
import com.velvara.common.utils.SPUtils;
import com.velvara.common.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情切换文字解析类
 */
public class SmileyParser {
    //默认表情
    public static final int DEFAULT_SMILEY_TEXTS = R.array.default_smiley_texts;
    public static final int DEFAULT_SMILEY_NAMES = R.array.default_smiley_names;
    /**
     * Emoji codes from resources; index i pairs with DEFAULT_SMILEY_RES_IDS[i] and arrName[i].
     */
    private final String [] arrText;
    private final String [] arrName;
    private final Context mContext;
    /**
     * Maps each code to its image resource; every string the pattern matches is a key, so lookups
     * in the span methods never miss.
     */
    private final HashMap<String, Integer> mSmileyToRes;
    private final Pattern mPattern;
    //默认表情图片
    private static final int[] DEFAULT_SMILEY_RES_IDS = {
            R.mipmap.emoji_smile,
            R.mipmap.emoji_color,
            R.mipmap.emoji_tear,
            R.mipmap.emoji_shy,
            R.mipmap.emoji_big_cry,
            R.mipmap.emoji_awkward,
            R.mipmap.emoji_laugh,
            R.mipmap.emoji_lovely,
            R.mipmap.emoji_dizziness,
            R.mipmap.emoji_kiss,
            R.mipmap.emoji_naughty,
            R.mipmap.emoji_laugh_cry,
            R.mipmap.emoji_squint,
            R.mipmap.emoji_cover_face,
            R.mipmap.emoji_strong,
            R.mipmap.emoji_victory,
            R.mipmap.emoji_refuel,
            R.mipmap.emoji_ok,
            R.mipmap.emoji_fist,
            R.mipmap.emoji_thanks,
    };

    /**
     * Filled as a side effect of buildSmileyToRes, in resource order, for callers that list the
     * available emoji.
     */
    private List<FeelBean> feelBeanList;
    private static SmileyParser sInstance;

    public static  SmileyParser getInstance() {
        return sInstance;
    }

    public static void init(Context context) {
        // Each call replaces the shared instance; until the first call getInstance returns null.
        sInstance = new SmileyParser(context);
    }

    private SmileyParser(Context context) {
        mContext = context;
        // Both arrays must be loaded before the two builders run, since both read arrText and
        // buildSmileyToRes reads arrName.
        arrText = mContext.getResources().getStringArray(DEFAULT_SMILEY_TEXTS);
        arrName = mContext.getResources().getStringArray(DEFAULT_SMILEY_NAMES);
        mSmileyToRes = buildSmileyToRes();
        mPattern = buildPattern();
    }


    /**
     * 创建默认的表情对应图片
     * @return 表情文字到图片资源的映射
     */
    private HashMap<String, Integer> buildSmileyToRes() {
        // Guards the index pairing: with 20 images, arrText must hold exactly 20 codes. arrName is
        // not checked and needs at least as many entries, or the loop below throws
        // ArrayIndexOutOfBoundsException.
        if (DEFAULT_SMILEY_RES_IDS.length != arrText.length) {
            // Throw an exception if someone updated DEFAULT_SMILEY_RES_IDS
            // and failed to update arrays.xml
            throw new IllegalStateException("ID和图片不匹配");
        }
        HashMap<String, Integer> smileyToRes = new HashMap<String, Integer>(arrText.length);
        feelBeanList = new ArrayList<>();
        for (int i = 0; i < arrText.length; i++) {
            smileyToRes.put(arrText[i], DEFAULT_SMILEY_RES_IDS[i]);
            feelBeanList.add(new FeelBean(arrName[i],arrText[i],DEFAULT_SMILEY_RES_IDS[i]));
        }
        return smileyToRes;
    }

    public List<FeelBean> getFeelBeanList(){
        return feelBeanList;
    }

    /**
     * 构建正则表达式
     * @return 匹配所有表情文字的正则
     */
    private Pattern buildPattern() {
        // Set the StringBuilder capacity with the assumption that the average
        // smiley is 3 characters long.
        StringBuilder patternString = new StringBuilder(arrText.length * 3);

        // Build a regex that looks like (:-)|:-(|...), but escaping the smilies
        // properly so they will be interpreted literally by the regex matcher.
        patternString.append('(');
        // Each code is quoted so characters such as brackets match literally; codes [a] and [b]
        // give (\Q[a]\E|\Q[b]\E). At any position alternatives are tried in array order, so a code
        // that is a prefix of a later one wins.
        for (String s : arrText) {
            patternString.append(Pattern.quote(s));
            patternString.append('|');
        }
        // Replace the extra '|' with a ')'
        patternString.replace(patternString.length() - 1, patternString.length(), ")");

        // By now the trailing bar has become the closing parenthesis; arrText is never empty here
        // because of the length check.
        return Pattern.compile(patternString.toString());
    }

    public CharSequence addSmileySpans(CharSequence text) {
        if(mPattern == null || mSmileyToRes == null){
            return text;
        }
        // Copies the text so the input is left unchanged; the codes stay in the builder beneath
        // the spans, so its plain characters still hold them.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = mPattern.matcher(text);
        while (matcher.find()) {
            int resId = mSmileyToRes.get(matcher.group());
            Drawable drawable = mContext.getResources().getDrawable(resId);
            // Images are drawn 25dp square, converted to pixels for the current screen.
            drawable.setBounds(0, 0, ScreenUtils.dp2px(mContext,25), ScreenUtils.dp2px(mContext,25));
            // Exclusive on both ends, so text typed right next to an emoji is not absorbed into
            // its span.
            builder.setSpan(new ImageSpan(drawable),matcher.start(),matcher.end(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public String replaceSmileySpans(String text){
        if(mPattern == null || TextUtils.isEmpty(text)){
            return text;
        }
        Matcher matcher = mPattern.matcher(text);
        // Language flag defaults to Chinese. The replacement holds no $ or backslash, so it is
        // inserted literally.
        String val = matcher.replaceAll((boolean) SPUtils.get("isLanguageChinese",true)?"[表情]":"[emoji]");
        // Logs the input text, not the replaced result.
        LogUtils.v("替换的文本:"+text);
        return val;
    }
    /**
     * Same as addSmileySpans but with smaller 20dp images.
     */
    public CharSequence addEditSmileySpans(CharSequence text) {
        if(mPattern == null || mSmileyToRes == null){
            return text;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = mPattern.matcher(text);
        while (matcher.find()) {
            int resId = mSmileyToRes.get(matcher.group());
            Drawable drawable = mContext.getResources().getDrawable(resId);
            drawable.setBounds(0, 0, ScreenUtils.dp2px(mContext,20), ScreenUtils.dp2px(mContext,20));
            builder.setSpan(new ImageSpan(drawable),matcher.start(),matcher.end(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
