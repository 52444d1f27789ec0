// Stand-in for the owner a GraphicsLayer copy may keep (Compose's GraphicsLayer ownership); only held.
package hosting

class LayerHost
