/*
 * Supplies EGL context creation and destruction to the base factory; creation returns null instead
 * of throwing when the EGL call raises an exception.
 */
package app.map.render;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * [GLSurface]EGLContext factory：使用 eglCreateContext 创建 OpenGL ES 2 的 Context
 */
public final class ContextFactory extends BaseContextFactory {

    /**
     * 创建EGLContext，失败时返回 null
     */
    @Override
    public final EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
        EGLContext eglContext = null;
        try {
            // init context
            int[] attrib_list = {0x3098, 2, 12344};

            // 2 is OPENGL_ES2
            eglContext = egl.eglCreateContext(display,
                    eglConfig, EGL10.EGL_NO_CONTEXT, attrib_list);

        } catch (Throwable t) {
            t.printStackTrace();
        }
        return eglContext;
    }

    @Override
    public final void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
        // Unlike creation, any exception raised while destroying the context reaches the caller.
        egl.eglDestroyContext(display, context);
    }

}
