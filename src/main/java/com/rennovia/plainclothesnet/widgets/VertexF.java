/*
 * Mutable 2-D float point whose next field links vertices into a singly linked chain.
 */
package com.rennovia.plainclothesnet.widgets;

class VertexF {
    public float x, y;
    public VertexF next;

    public VertexF() {
    }

    public VertexF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
