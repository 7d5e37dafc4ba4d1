/*
 * Saves the state of three toggle switches into the shared settings record, and for one switch
 * also starts or stops a background service. onCheckedChanged loads the current SettingInfo
 * through Utils and picks a helper by the button's view id. The helper writes 1 for checked or 2
 * for unchecked into one field, then saves the record with saveOrUpdate. A DbException from
 * loading or saving is caught and only printed, so the switch stays toggled even if nothing was
 * stored.
 */
package com.sellevex.guild.manager;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import com.sellevex.Tools.DbUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.SettingInfo;
import com.sellevex.guild.R;
import com.mc.developmentkit.utils.ToastUtil;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class CheckedChangeLis implements CompoundButton.OnCheckedChangeListener {
    /**
     * Database handle obtained once in the constructor and reused for every save.
     */
    private final DbManager db;
    /**
     * Used as the Context for starting and stopping NetworkService.
     */
    private final Activity activity;

    public CheckedChangeLis(Activity activity) {
        this.activity = activity;
        this.db = DbUtils.getDB();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingInfo settingBean = null;
        try {
            settingBean = Utils.getSettingBean();
            // With no record there is nothing to update, so the toggle is ignored after the toast.
            if (settingBean == null) {
                ToastUtil.showToast("settingBean等于null");
                return;
            }
            switch (compoundButton.getId()) {
                case R.id.wangluo:
                    NetworkChage(isChecked, settingBean);
                    break;
                case R.id.anzhuang:
                    Install(isChecked, settingBean);
                    break;
                case R.id.delete:
                    Delete(isChecked, settingBean);
                    break;
                // Buttons with any other id leave the record untouched.
                default:
                    break;

            }
        } catch (DbException e) {
            e.printStackTrace();
        }


    }

    /**
     * Example: checking the switch sets tan to 1 and saves; unchecking sets it to 2, so both
     * states are stored as explicit values.
     */
    private void Install(boolean isChecked, SettingInfo settingBean) throws DbException {
        if (isChecked) {
            settingBean.tan = 1;

            db.saveOrUpdate(settingBean);
        } else {
            settingBean.tan = 2;
            db.saveOrUpdate(settingBean);
        }
    }

    private void Delete(boolean isChecked, SettingInfo settingBean) throws DbException {
        if (isChecked) {
            settingBean.delete = 1;

            db.saveOrUpdate(settingBean);
        } else {
            settingBean.delete = 2;
            db.saveOrUpdate(settingBean);
        }
    }

    /**
     * The service is started or stopped before the save, so if the save throws, the service state
     * has still changed while wlti keeps its old value.
     */
    private void NetworkChage(boolean isChecked, SettingInfo settingBean) throws DbException {
        if (isChecked) {
            Intent intent = new Intent(activity, NetworkService.class);
            activity.startService(intent);
            settingBean.wlti = 1;
            db.saveOrUpdate(settingBean);
        } else {
            Intent intent = new Intent(activity, NetworkService.class);

            activity.stopService(intent);

            settingBean.wlti = 2;
            db.saveOrUpdate(settingBean);
        }
    }
}
