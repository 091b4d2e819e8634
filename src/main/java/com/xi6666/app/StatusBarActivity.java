/*
 * Makes the status bar translucent on KitKat and later during onCreate, and requests dark
 * status-bar icons through vendor-specific window extensions. The vendor setters work by
 * reflection and return a boolean telling whether the change was applied.
 */
package com.xi6666.app;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarActivity extends SwipeBackActivity {

    /**
     * This flag is read in onCreate after super.onCreate. To skip the status-bar changes, a
     * subclass must set it to false in a field initializer, in its constructor or before calling
     * super.onCreate.
     */
    protected boolean immersiveEnabled=true;

    // 透明状态栏，并把魅族、小米的状态栏图标设为深色
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT) {
            Window window=getWindow();
            // 透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 魅族
            setMeizuDarkIcon(getWindow(),true);
            //小米
            setMiuiDarkIcon(getWindow(), true);
        }
    }

    /**
     * Reads a vendor-only static flag and the per-window flags field of LayoutParams by
     * reflection, then sets or clears that bit. If those fields don't exist the lookup throws and
     * the method returns false, as it also does for a null window.
     */
    public boolean setMeizuDarkIcon(Window window, boolean dark){
        boolean result=true;
        if (window!=null) {
            //修改flag值
            try {
                WindowManager.LayoutParams lp=window.getAttributes();
                Field darkFlag=WindowManager.LayoutParams.class.getDeclaredField
                        ("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags=WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag field is static, so it is read with a null target. Example: with value
                // 0b100 and bit 0b001, dark gives 0b101 and light gives 0b100.
                int bit=darkFlag.getInt(null);
                int value=meizuFlags.getInt(lp);
                if (dark) {
                    value|=bit;
                }else {
                    value&=~bit;
                }
                meizuFlags.setInt(lp,value);
                // The edited LayoutParams take effect only once they are set back on the window.
                window.setAttributes(lp);
            }catch (Exception e) {
                result=false;
            }
        }else {
            result=false;
        }
        return result;
    }

    public boolean setMiuiDarkIcon(Window window,boolean dark){
        boolean result=true;
        if (window!=null) {
            Class<?> winClass=window.getClass();
            try {
                // A missing class, field or method throws here, and the method then just returns
                // false. getField finds only public fields, and the argument passed to getInt is
                // ignored for a static field.
                Class<?> layoutParamsCLass=Class.forName("android.view.MiuiWindowManager$LayoutParams");
                int darkModeFlag=layoutParamsCLass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                        .getInt(layoutParamsCLass);
                Method extraFlagField=winClass.getMethod("setExtraFlags",int.class,int.class);
                if (dark) {
                    extraFlagField.invoke(window,darkModeFlag,darkModeFlag);
                    //修改Miui状态栏图标为深色
                }else {
                    extraFlagField.invoke(window,0,darkModeFlag);
                    //修改Miui状态栏图标为白色
                }
            }catch (Exception e) {
                result=false;
            }
        }else {
            result=false;
        }

        return result;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (immersiveEnabled) {
            initStatusBar();
        }
    }
}
