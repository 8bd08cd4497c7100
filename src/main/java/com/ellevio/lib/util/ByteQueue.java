/*
 * Circular byte buffer that grows in 8 KiB steps: enqueue writes at the tail, while dequeue,
 * remove and the searches read from the front. Positions are raw array indexes, and a read's end
 * is an exclusive end index rather than a count. Front equal to tail means empty. Every method
 * other than next and the constructor is synchronized on the instance.
 */
package com.ellevio.lib.util;

import com.ellevio.lib.diagnostics.ATLog;

public class ByteQueue {

    private static final String TAG = "ByteQueue";
    private static final boolean DEBUG = false;

    private static final int DEFAULT_QUEUE_SIZE = 8 * 1024;

    private byte[] mData = null;
    private int mTail = 0;
    /**
     * Front is the first queued index and tail one past the last; both stay below mData.length.
     */
    private int mFront = 0;

    public ByteQueue() {
        mData = new byte[DEFAULT_QUEUE_SIZE];
    }

    public synchronized int getSize() {
        return mData.length;
    }

    public synchronized int getFront() {
        return mFront;
    }

    public synchronized int getTail() {
        return mTail;
    }

    public synchronized int getCount() {
        return getCount(mFront, mTail);
    }

    /**
     * Distance from front to tail going forward with wrap-around: with 8192 bytes, front 8000 and
     * tail 100 give 8192 + 100 - 8000 = 292.
     */
    public synchronized int getCount(int front, int tail) {
        return (front <= tail ?
                (tail - front) :
                (mData.length + tail - front));
    }

    public int next(int index) {
        return index % mData.length;
    }

    public synchronized boolean isRange(int index) {
        // When the queue wraps, valid indexes form two segments, [0, tail) and [front, length);
        // otherwise just [front, tail).
        return (mFront <= mTail ? (mFront <= index && index < mTail) : (0 <= index && index < mTail) || (mFront <= index && index < mData.length));
    }

    // Checks whether the given end position (exclusive) lies within the queued data
    public synchronized boolean isLength(int length) {
        // Valid ends are (front, tail] unwrapped, or [0, tail] and (front, length) when wrapped;
        // an empty queue accepts none.
        return (mFront <= mTail ? (mFront < length && length <= mTail) : (0 <= length && length <= mTail) || (mFront < length && length < mData.length));
    }

    public synchronized void enqueue(byte[] data) {
        enqueue(data, 0, data.length);
    }

    public synchronized void enqueue(byte[] data, int offset, int length) {
        if (mFront <= mTail) {
            if ((mTail + length) < mData.length) {
                System.arraycopy(data, offset, mData, mTail, length);
            } else if (((mTail + length) % mData.length) < mFront) {
                int copy = mData.length - mTail;
                System.arraycopy(data, offset, mData, mTail, copy);
                System.arraycopy(data, offset + copy, mData, 0, length - copy);
            } else {
                // With front 100 instead, 108 is not below 100, so the buffer grows to 16384 and
                // the 300 bytes land at 8000 to 8299, leaving tail at 8300.
                resize(length);

                // The grown buffer always has room after the tail
                System.arraycopy(data, offset, mData, mTail, length);
            }
        } else {
            if ((mTail + length) < mFront) {
                System.arraycopy(data, offset, mData, mTail, length);
            } else {
                resize(length);

                System.arraycopy(data, offset, mData, mTail, length);
            }
        }

        mTail = (mTail + length) % mData.length;
    }

    public synchronized byte[] dequeue(int length) {
        return dequeue(mFront, length);
    }

    public synchronized byte[] dequeue(int position, int length) {
        if (!isRange(position)) {
            ATLog.e(TAG, "ERROR. dequeue(%d, %d) - Failed to invalid position [%d, %d, %d]",
                    position, length, mFront, mTail, getCount());
            return null;
        }

        if (!isLength(length)) {
            ATLog.e(TAG, "ERROR. dequeue(%d, %d) - Failed to invalid length [%d, %d, %d]",
                    position, length, mFront, mTail, getCount());
            return null;
        }

        // With front 8000 and tail 100, dequeue(8000, 50) gives size 242; the third branch copies
        // 192 bytes from the end and 50 from the start, and front becomes 50.
        int size = getCount(position, length);
        byte[] data = new byte[size];

        if (mFront <= mTail) {
            System.arraycopy(mData, position, data, 0, size);
        } else if ((position >= mFront && position < mData.length) && (length >= mFront && length < mData.length)) {
            System.arraycopy(mData, position, data, 0, size);
        } else if ((position >= mFront && position < mData.length) && (0 <= length && length <= mTail)) {
            int copy = mData.length - position;
            System.arraycopy(mData, position, data, 0, copy);
            System.arraycopy(mData, 0, data, copy, size - copy);
        } else if ((0 <= position && position < mTail) && (0 <= length && length <= mTail)) {
            System.arraycopy(mData, position, data, 0, size);
        } else {
            ATLog.e(TAG, "ERROR. dequeue(%d, %d) - Failed to copy data [%d, %d, %d]",
                    position, length, mFront, mTail, getCount());
            return null;
        }

        // Bytes between the old front and position are dropped too.
        mFront = (position + size) % mData.length;

        return data;
    }

    public synchronized boolean remove(int length) {
        if (!isLength(length)) {
            ATLog.e(TAG, "ERROR. remove(%d) - Failed to invalid length [%d, %d, %d]", length, mFront, mTail, getCount());
            return false;
        }

        // Length is the new front index, as in dequeue, not a count.
        mFront = (length) % mData.length;
        return true;
    }

    public synchronized void clear() {
        mTail = 0;
        mFront = 0;
    }

    public synchronized int findPattern(byte[] data) {
        return findPattern(data, mFront);
    }


    public synchronized int findPattern(byte[] data, int position) {
        int start = -1;
        int next = position;

        while (isRange(next)) {
            boolean matched = false;
            // indexOf scans only up to the array end; candidates in the wrapped segment are
            // reached once next itself wraps round to 0.
            start = indexOf(mData, data[0], next);

            if (isRange(start)) {
                matched = true;

                for (int i=0; i<data.length; i++) {
                    int offset = (start + i) % mData.length;

                    // Each pattern byte is compared modulo the array length, and reaching tail
                    // means the queued data ends before the pattern does.
                    if (offset == mTail || data[i] != mData[offset]) {
                        matched = false;
                        break;
                    }
                }
            }

            if (matched) {
                return start;
            }

            next = (next + 1) % mData.length;
        }

        return -1;
    }

    public synchronized int peekFront() {
        return peek(mFront);
    }

    public synchronized int peek(int position) {
        if (!isRange(position)) {
            // Out-of-range positions give 0; in range the byte is returned unsigned, 0 to 255.
            return 0;
        }

        return ((int)mData[position]) & 0xFF;
    }

    public synchronized int findByte(byte pattern) {
        return findByte(pattern, mFront);
    }

    public synchronized int findByte(byte pattern, int offset) {
        if (isRange(offset)) {
            int next = indexOf(mData, pattern, offset);
            // When nothing matches up to the array end and the offset is in the upper segment of a
            // wrapped queue, the search restarts at 0 and keeps a hit only below tail.
            if (next < 0 && mFront > mTail && offset >= mFront) {
                next = indexOf(mData, pattern, 0);
                next = (next < mTail) ? next : -1;
            }
            if (isRange(next)) {
                return next;
            }
        }

        return -1;
    }

    private synchronized int indexOf(byte[] data, byte pattern, int offset) {
        for (int i=offset; i<data.length; i++) {
            if (data[i] == pattern) {
                return i;
            }
        }

        return -1;
    }

    private synchronized void resize(int length) {
        // Growth is length rounded up to the next multiple of 8192, always more than length: 300
        // gives 8192, 8192 gives 16384.
        int resize = ((length / DEFAULT_QUEUE_SIZE) + 1) * DEFAULT_QUEUE_SIZE;
        byte[] buffer = new byte[mData.length + resize];

        if (mFront <= mTail) {
            int copy = mTail - mFront;

            if (copy > 0) {
                System.arraycopy(mData, mFront, buffer, mFront, copy);
            }
        } else {
            System.arraycopy(mData, 0, buffer, 0, mTail);
            // The low segment keeps its place and the upper segment moves to the new end, widening
            // the gap between tail and front by resize.
            System.arraycopy(mData, mFront, buffer, mFront + resize, mData.length - mFront);

            mFront += resize;
        }

        mData = buffer;
    }
}
