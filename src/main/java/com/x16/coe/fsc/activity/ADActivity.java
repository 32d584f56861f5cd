/*
 * Shows a splash screen with one advertisement picked at random by weight, loaded over a default
 * drawable. After a three-second delay it opens HomeActivity and closes itself. Destroying the
 * screen first cancels that pending switch.
 */
package com.x16.coe.fsc.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscADListCmd;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.vo.FscADVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ADActivity extends BaseActivity {

  private static final int GO_MAIN = 400;

  /**
   * Handles only GO_MAIN: it switches to HomeActivity and finishes this screen so Back does not
   * return to the splash.
   */
  private Handler navHandler = new Handler() {

    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case GO_MAIN: {
          startAnimActivity(HomeActivity.class);
          finish();
        }
        break;
      }
    }
  };

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.ad);

    // Each ad takes a run of slots equal to its weight. For weights 2 and 3, slots 1–2 map to the
    // first ad and 3–5 to the second. A draw in 1..5 therefore picks them 2:3. An ad of weight 0
    // gets no slot.
    List<FscADVO> fscADVOList = Scheduler.schedule(new LcFscADListCmd(1));
    Map<Integer, FscADVO> adMap = new HashMap<>();
    int weight = 0;
    int index = 1;
    for (FscADVO fscADVO : fscADVOList) {
      weight += fscADVO.getWeight();
      for (; index <= weight; index++) {
        adMap.put(index, fscADVO);
      }
    }

    // When the list is empty, weight stays 0 and the draw is always 1. No slot 1 exists, so
    // fscADVO is null and no ad image is requested.
    FscADVO fscADVO = adMap.get((int) (Math.random() * weight) + 1);

    ImgHandler imageLoader = new ImgHandler(this, R.drawable.welcome_wjt);
    ImageView adImage = (ImageView) findViewById(R.id.index_ad_img);
    if (fscADVO != null) {
      imageLoader.displayImage(fscADVO.getAdImgPath(), adImage);
    }

    super.hideActionBar();
    doWelcome();
  }

  private void doWelcome() {
    navHandler.sendEmptyMessageDelayed(GO_MAIN, 3000);
  }

  @Override
  protected void onDestroy() {
    // Dropping the delayed message keeps HomeActivity from starting after this screen is already
    // gone.
    navHandler.removeMessages(GO_MAIN);
    super.onDestroy();
  }


}
