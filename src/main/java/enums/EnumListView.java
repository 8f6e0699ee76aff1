package enums;

import java.util.List;

/**
 * The list of an enum's constants, in declaration order.
 */
public interface EnumListView extends List<Object> {
}
