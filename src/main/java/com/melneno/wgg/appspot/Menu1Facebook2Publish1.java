/*
 * Share button listener that sets share code 1 (level, medals and XP), then calls login().
 */
package com.melneno.wgg.appspot;

import android.view.View;

class Menu1Facebook2Publish1 implements android.view.View.OnClickListener {
    @Override
    public void onClick(View v) {
        Menu1Facebook.publish = 1;
        Menu1Facebook.login();
    }
}
