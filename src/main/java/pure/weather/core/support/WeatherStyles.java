/*
 * Maps a weather code to a drawable with a string switch, falling back to ww_overcast, and maps an
 * alarm level to a colour resource the same way. getStyle does not read the code again but derives
 * the colour from the chosen icon. Codes sharing an icon therefore share a colour, and a new code
 * only needs a case in getWeatherIcon.
 */
package pure.weather.core.support;

import android.content.Context;

import dorvidor.app.pureweather.R;
import dorvidor.app.pureweather.R$drawable;

/**
 * Icons, colours and alarm colours by weather code and alarm level.
 */
public class WeatherStyles {

    public static int getWeatherIcon(String code) {
        // A switch on a null String throws, so null is replaced by text that matches no case.
        switch (code == null ? "" : code) {
            case "0": return R$drawable.ww_d_qingtian;
            case "1": return R$drawable.ww_d_duoyun;
            case "3": return R$drawable.ww_zhenyu;
            case "4": case "5": return R$drawable.ww_leizhenyu;
            case "6": case "19": return R$drawable.ww_yujiaxue;
            case "7": return R$drawable.ww_xiaoyu;
            case "8": return R$drawable.ww_zhongyu;
            case "9": return R$drawable.ww_dayu;
            case "10": case "11": case "12": return R$drawable.ww_baoyu;
            case "13": case "14": return R$drawable.ww_xiaoxue;
            case "15": return R$drawable.ww_zhongxue;
            case "16": return R$drawable.ww_daxue;
            case "17": return R$drawable.ww_baoxue;
            case "18": return R$drawable.ww_wu;
            case "20": case "31": return R$drawable.ww_shachen;
            case "29": case "30": return R$drawable.ww_yangchen;
            case "53": return R$drawable.ww_wumai;
            // Codes with no case, such as "2", land here.
            default: return R$drawable.ww_overcast;
        }
    }

    /**
     * A colour resource for the alarm level (蓝色, 黄色, 橙色, 红色).
     */
    public static int getAlarmColor(String level) {
        switch (level == null ? "" : level) {
            case "黄色": return R.color.alarm_yellow;
            case "橙色": return R.color.alarm_orange;
            case "红色": return R.color.alarm_red;
            // Null, unknown text and 蓝色 all give alarm_blue.
            default: return R.color.alarm_blue;
        }
    }

    /**
     * context is unused and the colour comes from constants; example: code "13" or "14" gives
     * ww_xiaoxue, which shares one branch with ww_zhongxue, ww_daxue and ww_baoxue.
     */
    public static Style getStyle(Context context, String code) {
        int icon = getWeatherIcon(code);
        int color;
        if (icon == R$drawable.ww_d_qingtian) {
            color = 0xFF3D8BD9;
        } else if (icon == R$drawable.ww_d_duoyun) {
            color = 0xFF5F86AD;
        } else if (icon == R$drawable.ww_wu || icon == R$drawable.ww_wumai) {
            color = 0xFF7E7A6E;
        } else if (icon == R$drawable.ww_shachen || icon == R$drawable.ww_yangchen) {
            color = 0xFF9A7448;
        } else if (icon == R$drawable.ww_xiaoxue || icon == R$drawable.ww_zhongxue
                || icon == R$drawable.ww_daxue || icon == R$drawable.ww_baoxue) {
            color = 0xFF6F8DAA;
        } else if (icon == R$drawable.ww_overcast) {
            color = 0xFF6B7785;
        } else {
            // Every icon not named above, such as ww_xiaoyu or ww_baoyu, uses this colour.
            color = 0xFF4F5D6E;
        }
        return new Style(color);
    }

    /**
     * Holds only the background colour; the public field and the getter return the same value.
     */
    public static class Style {

        public final int backgroundColor;

        public Style(int backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public int getBackgroundColor() {
            return backgroundColor;
        }
    }
}
