// Stand-in for ExoPlayer 2 (not served at this API): only the members VideoInterstitial uses. PlayerView is a
// plain view: the stand-in player draws no frames.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;

import com.google.android.exoplayer2.Player;

public class PlayerView extends View
{
    private Player player;

    public PlayerView(Context context)
    {
        super(context);
    }

    public void setUseController(boolean use_controller)
    {
    }

    public void setPlayer(Player player)
    {
        this.player = player;
    }
}
