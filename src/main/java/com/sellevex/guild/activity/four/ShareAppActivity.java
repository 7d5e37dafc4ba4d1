package com.sellevex.guild.activity.four;

/**
 * 分享App: the share screen, started with the same extras; ButterKnife finds ShareActivity's
 * binder through the superclass.
 */
public class ShareAppActivity extends ShareActivity {
}
