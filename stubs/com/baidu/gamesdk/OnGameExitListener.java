/* Stand-in for the Baidu game SDK, which no registry serves: not Baidu's code. */
package com.baidu.gamesdk;

public interface OnGameExitListener {
	void onGameExit();
}
