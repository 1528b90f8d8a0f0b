// Stand-in for an ad SDK's native-library loader log (ms.bd.o.Pgl), which no registry serves; the copier
// (pbls) only hands it on.
package ms.bd.o.Pgl;

public interface pblv {
}
