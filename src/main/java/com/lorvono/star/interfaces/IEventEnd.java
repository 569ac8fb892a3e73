/*
 * Receives the digit a slot reel stopped on and the number of turns it made.
 */
package com.lorvono.star.interfaces;

/** Told by a slot reel (ImageViewScrolling) that it has stopped: on which digit, after how many turns. */
public interface IEventEnd {
    void eventEnd(int lastres, int count);
}
