/*
 * Stand-in for the Magician OpenGL binding (OpenGL is a renderer and is not rebuilt here): the GL
 * type that POG3D1.getGL hands out.
 */
package com.hermetica.magician;

public interface GL
{
}
