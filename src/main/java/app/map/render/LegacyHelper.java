/*
 * Adds nothing to its base class except a constructor that passes the host up.
 */
package app.map.render;

/**
 * 旧版/兼容性辅助类（已废弃）
 */
@Deprecated
public final class LegacyHelper extends BaseLegacyHelper {

  public LegacyHelper(final LegacyHost host) {
    super(host);
  }

}
