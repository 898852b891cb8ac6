/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served): only the types the deprecated
 * material tab names.
 */
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.IDanmakus;

public class Danmakus implements IDanmakus {
}
