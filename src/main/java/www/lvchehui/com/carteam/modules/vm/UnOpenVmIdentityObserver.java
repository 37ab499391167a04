/*
 * Handles the identity-detail response for HomeUnOpenVmActivity. A status of 1, or any request
 * failure, opens RechargeZBJWarmDialogFragment with the fixed low-balance message. Any other
 * status goes on to owner.checkCreditScore().
 */
package www.lvchehui.com.carteam.modules.vm;

import www.lvchehui.com.carteam.entity.IdentityDetailEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.modules.RechargeZBJWarmDialogFragment;

class UnOpenVmIdentityObserver extends EntityObserver<IdentityDetailEntity> {

    final HomeUnOpenVmActivity owner;

    UnOpenVmIdentityObserver(HomeUnOpenVmActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void onGot(IdentityDetailEntity data, String msg, int code) {
        // Only 1 is treated as blocked; any other value proceeds to the credit score check.
        if (data.identity_account_motor_status == 1) {
            RechargeZBJWarmDialogFragment.newInstance("很抱歉！您的质保金余额不足600元，无法参与报价托管").show(
                    owner.getSupportFragmentManager(), RechargeZBJWarmDialogFragment.class.getSimpleName());
        } else {
            owner.checkCreditScore();
        }
    }

    @Override
    protected void onFailed(String msg) {
        // On failure the message goes through showWarnDialog rather than a toast. The recharge
        // dialog is then shown as well, so failure is handled like status 1.
        super.onFailed(msg);
        owner.showWarnDialog(msg);
        RechargeZBJWarmDialogFragment.newInstance("很抱歉！您的质保金余额不足600元，无法参与报价托管").show(
                owner.getSupportFragmentManager(), RechargeZBJWarmDialogFragment.class.getSimpleName());
    }

}
