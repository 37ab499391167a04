/*
 * Two plain cover kinds with no codes or display text.
 */
package www.lvchehui.com.carteam.entity.item;

/**
 * 覆盖类型
 */
public enum CoverType {
    PSGER_COVER, FLEET_COVER
}
