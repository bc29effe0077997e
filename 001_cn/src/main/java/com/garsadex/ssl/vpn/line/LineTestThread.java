/*
 * Runs one line probe on its own thread by calling the owning selector's testLine with that line
 * and the round's line count.
 */
package com.garsadex.ssl.vpn.line;

/**
 *  描述:  测试路线的线程
 */
class LineTestThread extends Thread {

    final LineInfo line;
    final int total;
    final LineSelector owner;

    LineTestThread(LineSelector selector, LineInfo line, int total) {
        super();
        this.owner=selector;
        this.line = line;
        this.total = total;
    }

    @Override
    public void run() {
        this.owner.testLine(this.line, this.total);
    }
}
