// Stand-in for the Leto mini-game SDK's login result, written from the app's calls (which read none of it).
package com.leto.game.base.bean;

public class LoginResultBean {
}
