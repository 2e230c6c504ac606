/*
 * Picks an OpenGL ES 2 EGL config in two steps: it first asks EGL how many configs match the
 * attribute list, then fetches them and scans for an exact colour match. Each count query is tried
 * with multisampling on, then off. If no 5/6/5 config matches exactly, redSize, greenSize and
 * blueSize are raised to 8 and the search runs once more.
 */
package app.map.render;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * EGL_RED_SIZE, EGL_GREEN_SIZE, EGL_BLUE_SIZE：先要求等于 5,6,5，找不到时改为 8,8,8 再试一次；
 *
 * EGL_ALPHA_SIZE：必须为0；
 *
 * EGL_DEPTH_SIZE：必须≥16；
 *
 * EGL_STENCIL_SIZE：必须≥8；
 */
public final class EglConfigChooser extends BaseConfigChooser {

	/**
	 * A one-element output buffer that every eglGetConfigAttrib call in pickMatching reuses.
	 */
	public int[] valueBuf = new int[1];
	public int redSize = 5, greenSize = 6, blueSize = 5;

	/**
	 * 按当前 RGB 规格查询可用配置的数量；开启多重采样时没有结果则关闭后重试。
	 * @param egl
	 * @param display
	 * @return 属性表和配置数量，两次都没有结果时为 null
	 */
	public final ChooseResult chooseAttempt(EGL10 egl, EGLDisplay display) {
		ChooseResult res = new ChooseResult();
		res.attribs = buildAttribs(true);
		// A null config array with size 0 only fills res.count with the number of matching
		// configs.
		egl.eglChooseConfig(display, res.attribs, null, 0, res.count);
		if (res.count[0] <= 0) {
			res.attribs = buildAttribs(false); // 失败 → 关闭 MSAA
			egl.eglChooseConfig(display, res.attribs, null, 0, res.count);
			if (res.count[0] <= 0) return null;
		}
		return res;
	}

	/**
	 * 在传入的候选 EGLConfig 里
	 * 挑出一个 RGB = redSize/greenSize/blueSize，Alpha = 0，
	 * 且满足 Depth ≥ 16、Stencil ≥ 8 的配置并返回。
	 */
	public final EGLConfig pickMatching(EGL10 egl, EGLDisplay display, EGLConfig[] cfgs) {
		for (EGLConfig cfg : cfgs) {
			// A failed attribute query reads as 0, which fails the depth and stencil thresholds.
			int d = egl.eglGetConfigAttrib(display, cfg, EGL10.EGL_DEPTH_SIZE,   valueBuf) ? valueBuf[0] : 0;
			int s = egl.eglGetConfigAttrib(display, cfg, EGL10.EGL_STENCIL_SIZE, valueBuf) ? valueBuf[0] : 0;
			if (d >= 16 && s >= 8) {
				int r = egl.eglGetConfigAttrib(display, cfg, EGL10.EGL_RED_SIZE,   valueBuf) ? valueBuf[0] : 0;
				int g = egl.eglGetConfigAttrib(display, cfg, EGL10.EGL_GREEN_SIZE, valueBuf) ? valueBuf[0] : 0;
				int b = egl.eglGetConfigAttrib(display, cfg, EGL10.EGL_BLUE_SIZE,  valueBuf) ? valueBuf[0] : 0;
				int a = egl.eglGetConfigAttrib(display, cfg, EGL10.EGL_ALPHA_SIZE, valueBuf) ? valueBuf[0] : 0;
				// Exact equality is required, so a config reporting 8/8/8 is rejected while the
				// sizes are still 5/6/5.
				if (r == redSize && g == greenSize && b == blueSize && a == 0) {
					return cfg;
				}
			}
		}
		return null; // 没挑到
	}

	/**
	 * Rebuilt on every call so the list reflects the current colour sizes; depth 16 and stencil 8
	 * here are the same thresholds that pickMatching checks.
	 */
	public final int[] buildAttribs(boolean useMsaa) {
		// attr 构建：红绿蓝 + Alpha/Depth/Stencil + MSAA 开关 + OpenGL ES 2
		int[] attr = new int[] {
				EGL10.EGL_RED_SIZE, redSize, EGL10.EGL_GREEN_SIZE, greenSize, EGL10.EGL_BLUE_SIZE, blueSize,
				EGL10.EGL_ALPHA_SIZE, 0, EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_STENCIL_SIZE,
				8, EGL10.EGL_SAMPLE_BUFFERS, useMsaa ? 1 : 0,    // 开/关 MSAA
				EGL10.EGL_RENDERABLE_TYPE, 4 /* EGL_OPENGL_ES2_BIT */,
				EGL10.EGL_NONE};
		return attr;
	}

	@Override
	public final EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
		/* --------------------------------------------------------
		 * 1) 第一次尝试：按 RGB = 5,6,5 规格选
		 * -------------------------------------------------------- */
		ChooseResult try555A = chooseAttempt(egl, display);
		if (try555A != null && try555A.attribs != null) {
			final int[] attr = try555A.attribs;
			final int[] num  = try555A.count;
			// The array is sized from the count query so that the second eglChooseConfig call can
			// return every matching config.
			EGLConfig[] cfgs = new EGLConfig[num[0]];
			egl.eglChooseConfig(display, attr, cfgs, cfgs.length, num);
			// 检查是否真能找到 RGB = 5,6,5
			EGLConfig matched = pickMatching(egl, display, cfgs);
			if (matched == null) {
				/* --------------------------------------------------------
				 * 2) 升级到 RGB = 8，再试一次
				 * -------------------------------------------------------- */
				redSize = greenSize = blueSize = 8;

				ChooseResult try8888 = chooseAttempt(egl, display);
				if (try8888 != null && try8888.attribs != null) {
					final int[] attr8 = try8888.attribs;
					final int[] num8  = try8888.count;
					EGLConfig[] cfgs8 = new EGLConfig[num8[0]];
					egl.eglChooseConfig(display, attr8, cfgs8, cfgs8.length, num8);
					matched = pickMatching(egl, display, cfgs8);
				}
			}
			// This is null when neither pass finds an exact match; the 8/8/8 pass only runs if the
			// 5/6/5 attempt returned a count.
			return matched;
		}

		return null;
	}
}
