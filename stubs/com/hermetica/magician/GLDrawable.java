/*
 * Stand-in for the Magician OpenGL binding: a surface that GL draws on.
 */
package com.hermetica.magician;

public interface GLDrawable
{
}
