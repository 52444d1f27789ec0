// Stand-in for an invented name of Compose's layout-node Owner (internal there); only held.
package platform

/**
 * Empty, unlike Compose's Owner, which declares many members.
 */
interface Owner
