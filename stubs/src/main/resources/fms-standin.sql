-- Stand-in for the FMS financial package on the IBM i host: the data that the stand-in FMS
-- programs (nl.quarara.fms.standin.FMSPrograms) read and change, in an in-memory H2 database of
-- their own, filled by this script when they first run. Columns carry the names of the program
-- parameters they answer in. Dates are yyyyMMdd.

-- The release of FMS (RetrieveFMSVersion).
CREATE TABLE VERSIE ("VersieReleasenummer" VARCHAR(10), "VersieIndicatie" VARCHAR(1));
INSERT INTO VERSIE VALUES ('R21M01001', 'P');

-- The operation areas (service areas with their data library) and the users of FMS.
CREATE TABLE VERZORGINGSGEBIED ("Verzorgingsgebied" VARCHAR(3), "VerzorgingsgebiedNaam" VARCHAR(40), "VerzGebBibliotheekNaam" VARCHAR(10));
CREATE TABLE GEBRUIKER ("Gebruiker" VARCHAR(10), "GebruikerNaam" VARCHAR(40), "Emailadres" VARCHAR(60), "Verzorgingsgebied" VARCHAR(3),
  "Administratie" VARCHAR(3));
-- The approval settings a user changed (ChangeApproveUserSettings), field by field.
CREATE TABLE GEBRUIKERINSTELLING ("Gebruiker" VARCHAR(10), "Veld" VARCHAR(40), "Tekst" VARCHAR(200), "Getal" DECIMAL(15,3));
-- Master data per administration and kind (AD administration, BJ book year, RK account, KP cost
-- centre, KD cost unit, AK activity, PR performance, KB booking combination, RT route, R<type>
-- reasons, BK bank code, FC invoice code...).
CREATE TABLE STAMGEGEVENS ("Administratie" VARCHAR(3), "APIGegevenssoort" VARCHAR(3), "Code" VARCHAR(30), "CodeOmschrijving" VARCHAR(40));
-- The invoices of the creditors, with where they are on their route.
CREATE TABLE FACTUUR ("Administratie" VARCHAR(3), "Batchnummer" DECIMAL(7,0), "FKKPFaktuurStuknummer" DECIMAL(9,0), "Boekjaar" VARCHAR(4),
  "FKKPBoekingsperiode" DECIMAL(2,0), "RelStamkode" VARCHAR(3), "Relatie" VARCHAR(10), "NaamWoonplaats" VARCHAR(60), "FKKPOmschrijving" VARCHAR(40),
  "Valuta" VARCHAR(3), "ValutaNaamVerkort" VARCHAR(5), "FKKPFaktuurbedrag" DECIMAL(13,2), "FKKPTeVerantwBedrag" DECIMAL(13,2),
  "FKKPReedsVerantwBedrag" DECIMAL(13,2) DEFAULT 0, "FKKPReedsVerantwBTW" DECIMAL(13,2) DEFAULT 0, "FKKPFaktuurdatum" DECIMAL(8,0),
  "FKKPVervaldatum" DECIMAL(8,0), "FKKPDatumOntvangst" DECIMAL(8,0), "FKKPExternFaktuurnummer" VARCHAR(20), "FKKPBetalingskenmerk" VARCHAR(20),
  "IMGDocumentID" VARCHAR(20) DEFAULT '', "RTTBRouteCode" VARCHAR(10), "Kostenplaats" VARCHAR(10) DEFAULT '', "Kostendrager" VARCHAR(10) DEFAULT '',
  "Aktiviteit" VARCHAR(10) DEFAULT '', "Prestatie" VARCHAR(10) DEFAULT '', "FKKPHuidigeLocatie" VARCHAR(10), "FKRTVolgnrRoute" DECIMAL(3,0),
  "FKKPVerwerkingsstatus" VARCHAR(1) DEFAULT '', "FKKPFactuurAfgekeurd" VARCHAR(1) DEFAULT 'N', "FKKPFactuurDoorgestuurd" VARCHAR(1) DEFAULT 'N',
  "FKKPWachtenOp" VARCHAR(1) DEFAULT 'N', "FKRTCodeRedenWachtOp" VARCHAR(3) DEFAULT '', "FKKPReserveStatus15" VARCHAR(1) DEFAULT '',
  "Vergrendeld" VARCHAR(10) DEFAULT '');
-- The locations of the route of each invoice.
CREATE TABLE ROUTE ("Administratie" VARCHAR(3), "Batchnummer" DECIMAL(7,0), "FKKPFaktuurStuknummer" DECIMAL(9,0), "FKRTVolgnrRoute" DECIMAL(3,0),
  "GEBRGebruiker" VARCHAR(10), "FKRTDatumOntvangen" DECIMAL(8,0) DEFAULT 0, "FKRTDatumAfgehandeld" DECIMAL(8,0) DEFAULT 0,
  "FKRTTijdAfgehandeld" DECIMAL(6,0) DEFAULT 0, "FKRTGebrGeaccordeerd" VARCHAR(1) DEFAULT 'N', "FKRTFactuurAfgekeurd" VARCHAR(1) DEFAULT 'N',
  "FKRTCodeRedenAfkeuren" VARCHAR(3) DEFAULT '', "FKRTFaktuurWachtenOp" VARCHAR(1) DEFAULT 'N', "FKRTCodeRedenWachtOp" VARCHAR(3) DEFAULT '',
  "FKRTFactuurDoorgestuurd" VARCHAR(1) DEFAULT 'N', "FKRTGebrDoorgestuurd" VARCHAR(10) DEFAULT '', "FKRTGroepscode" VARCHAR(10) DEFAULT '',
  "FKRTRelatieEnOf" VARCHAR(1) DEFAULT '', "FKRTVolledigGecodeerd" VARCHAR(1) DEFAULT 'N');
-- The coding lines of the invoices.
CREATE TABLE FACTUURREGEL ("Administratie" VARCHAR(3), "Batchnummer" DECIMAL(7,0), "FKKPFaktuurStuknummer" DECIMAL(9,0), "FKRGFaktuurregel" DECIMAL(5,0),
  "FKRGOmschrijving" VARCHAR(40), "FKRGBedrag" DECIMAL(13,2), "FKRGBTWBedrag" DECIMAL(13,2), "FKRGAantal" DECIMAL(11,3), "FKRGPrijs" DECIMAL(13,2),
  "Rekening" VARCHAR(10), "Kostenplaats" VARCHAR(10), "Kostendrager" VARCHAR(10), "Aktiviteit" VARCHAR(10), "Prestatie" VARCHAR(10));
-- The information kept with the invoices, one row an event: 2 forwarded, 6 mailed, 3 approved, 4 on hold, 5 rejected, A note,
-- C hold released, D forwarding taken back.
CREATE TABLE FACTUURINFO ("Administratie" VARCHAR(3), "Batchnummer" DECIMAL(7,0), "FKKPFaktuurStuknummer" DECIMAL(9,0), "DOISoortInfo" VARCHAR(1),
  "DOIDatum" DECIMAL(8,0), "DOITijd" DECIMAL(6,0), "DOIGebruikerVan" VARCHAR(10), "DOIGebruikerNaar" VARCHAR(10), "DOIEmailadres" VARCHAR(60),
  "DOIInformatietekst" VARCHAR(500), "ARACodeRedenAfkeuren" VARCHAR(3) DEFAULT '');

INSERT INTO VERZORGINGSGEBIED VALUES ('001', 'Hoofdkantoor', 'FMSDTA');
INSERT INTO GEBRUIKER VALUES ('BUDGET1', 'Jan Jansen', 'jan.jansen@example.com', '001', '100');
INSERT INTO GEBRUIKER VALUES ('BUDGET2', 'Piet de Vries', 'piet.devries@example.com', '001', '100');
INSERT INTO GEBRUIKER VALUES ('BEHEER', 'Beheerder FMS', 'beheer@example.com', '001', '100');

INSERT INTO STAMGEGEVENS VALUES ('', 'AD', '100', 'Gemeente Voorbeeld');
INSERT INTO STAMGEGEVENS VALUES ('', 'AD', '200', 'Stichting Voorbeeld');
INSERT INTO STAMGEGEVENS VALUES ('100', 'BJ', '2024', 'Boekjaar 2024');
INSERT INTO STAMGEGEVENS VALUES ('100', 'BJ', '2025', 'Boekjaar 2025');
INSERT INTO STAMGEGEVENS VALUES ('100', 'BJ', '2026', 'Boekjaar 2026');
-- The current calendar year is always a book year (the commitments take it without asking).
INSERT INTO STAMGEGEVENS SELECT '100', 'BJ', CAST(YEAR(CURRENT_DATE) AS VARCHAR(4)), 'Boekjaar ' || YEAR(CURRENT_DATE) FROM DUAL
  WHERE YEAR(CURRENT_DATE) > 2026;
INSERT INTO STAMGEGEVENS VALUES ('100', 'RK', '4100', 'Kantoorbenodigdheden');
INSERT INTO STAMGEGEVENS VALUES ('100', 'RK', '4200', 'Automatisering');
INSERT INTO STAMGEGEVENS VALUES ('100', 'RK', '4300', 'Huisvesting');
INSERT INTO STAMGEGEVENS VALUES ('100', 'KP', '110', 'Burgerzaken');
INSERT INTO STAMGEGEVENS VALUES ('100', 'KP', '120', 'Openbare werken');
INSERT INTO STAMGEGEVENS VALUES ('100', 'KD', '10', 'Algemeen');
INSERT INTO STAMGEGEVENS VALUES ('100', 'KD', '20', 'Projecten');
INSERT INTO STAMGEGEVENS VALUES ('100', 'AK', 'A1', 'Inkoop');
INSERT INTO STAMGEGEVENS VALUES ('100', 'PR', 'P1', 'Dienstverlening');
INSERT INTO STAMGEGEVENS VALUES ('100', 'KB', 'KB01', 'Kantoor Burgerzaken');
INSERT INTO STAMGEGEVENS VALUES ('100', 'RT', 'STD', 'Standaardroute');
INSERT INTO STAMGEGEVENS VALUES ('100', 'RT', 'SPOED', 'Spoedroute');
INSERT INTO STAMGEGEVENS VALUES ('100', 'RA', '01', 'Bedrag onjuist');
INSERT INTO STAMGEGEVENS VALUES ('100', 'RA', '02', 'Niet besteld');
INSERT INTO STAMGEGEVENS VALUES ('100', 'RW', '01', 'Wacht op levering');
INSERT INTO STAMGEGEVENS VALUES ('100', 'RW', '02', 'Wacht op creditnota');
INSERT INTO STAMGEGEVENS VALUES ('100', 'BK', '01', 'Hoofdbank');
INSERT INTO STAMGEGEVENS VALUES ('100', 'C', '5001', 'Kantoorhandel De Pen, Utrecht');
INSERT INTO STAMGEGEVENS VALUES ('100', 'C', '5002', 'Computerhuis Bits, Amersfoort');
-- The users of the online approval (kind OG, of no administration) are the users of FMS.
INSERT INTO STAMGEGEVENS SELECT '', 'OG', "Gebruiker", "GebruikerNaam" FROM GEBRUIKER;

INSERT INTO FACTUUR ("Administratie", "Batchnummer", "FKKPFaktuurStuknummer", "Boekjaar", "FKKPBoekingsperiode", "RelStamkode", "Relatie",
  "NaamWoonplaats", "FKKPOmschrijving", "Valuta", "ValutaNaamVerkort", "FKKPFaktuurbedrag", "FKKPTeVerantwBedrag", "FKKPFaktuurdatum",
  "FKKPVervaldatum", "FKKPDatumOntvangst", "FKKPExternFaktuurnummer", "FKKPBetalingskenmerk", "RTTBRouteCode", "FKKPHuidigeLocatie", "FKRTVolgnrRoute")
  VALUES ('100', 1, 240001, '2024', 3, 'C', '5001', 'Kantoorhandel De Pen, Utrecht', 'Papier en pennen', 'EUR', 'EUR', 242.00, 200.00, 20240301,
  20240331, 20240304, 'F-1001', '1234567890123456', 'STD', 'BUDGET1', 1);
INSERT INTO FACTUUR ("Administratie", "Batchnummer", "FKKPFaktuurStuknummer", "Boekjaar", "FKKPBoekingsperiode", "RelStamkode", "Relatie",
  "NaamWoonplaats", "FKKPOmschrijving", "Valuta", "ValutaNaamVerkort", "FKKPFaktuurbedrag", "FKKPTeVerantwBedrag", "FKKPFaktuurdatum",
  "FKKPVervaldatum", "FKKPDatumOntvangst", "FKKPExternFaktuurnummer", "FKKPBetalingskenmerk", "RTTBRouteCode", "FKKPHuidigeLocatie", "FKRTVolgnrRoute")
  VALUES ('100', 1, 240002, '2024', 3, 'C', '5002', 'Computerhuis Bits, Amersfoort', 'Laptops', 'EUR', 'EUR', 3025.00, 2500.00, 20240305,
  20240404, 20240306, 'B-77', '', 'STD', 'BUDGET1', 1);
INSERT INTO FACTUUR ("Administratie", "Batchnummer", "FKKPFaktuurStuknummer", "Boekjaar", "FKKPBoekingsperiode", "RelStamkode", "Relatie",
  "NaamWoonplaats", "FKKPOmschrijving", "Valuta", "ValutaNaamVerkort", "FKKPFaktuurbedrag", "FKKPTeVerantwBedrag", "FKKPFaktuurdatum",
  "FKKPVervaldatum", "FKKPDatumOntvangst", "FKKPExternFaktuurnummer", "FKKPBetalingskenmerk", "RTTBRouteCode", "FKKPHuidigeLocatie", "FKRTVolgnrRoute")
  VALUES ('100', 2, 240003, '2024', 4, 'C', '5001', 'Kantoorhandel De Pen, Utrecht', 'Bureaustoelen', 'EUR', 'EUR', 605.00, 500.00, 20240402,
  20240502, 20240403, 'F-1043', '', 'STD', 'BUDGET2', 1);
INSERT INTO ROUTE ("Administratie", "Batchnummer", "FKKPFaktuurStuknummer", "FKRTVolgnrRoute", "GEBRGebruiker", "FKRTDatumOntvangen")
  VALUES ('100', 1, 240001, 1, 'BUDGET1', 20240304);
INSERT INTO ROUTE ("Administratie", "Batchnummer", "FKKPFaktuurStuknummer", "FKRTVolgnrRoute", "GEBRGebruiker") VALUES ('100', 1, 240001, 2, 'BUDGET2');
INSERT INTO ROUTE ("Administratie", "Batchnummer", "FKKPFaktuurStuknummer", "FKRTVolgnrRoute", "GEBRGebruiker", "FKRTDatumOntvangen")
  VALUES ('100', 1, 240002, 1, 'BUDGET1', 20240306);
INSERT INTO ROUTE ("Administratie", "Batchnummer", "FKKPFaktuurStuknummer", "FKRTVolgnrRoute", "GEBRGebruiker", "FKRTDatumOntvangen")
  VALUES ('100', 2, 240003, 1, 'BUDGET2', 20240403);
INSERT INTO ROUTE ("Administratie", "Batchnummer", "FKKPFaktuurStuknummer", "FKRTVolgnrRoute", "GEBRGebruiker") VALUES ('100', 2, 240003, 2, 'BUDGET1');
INSERT INTO FACTUURREGEL VALUES ('100', 1, 240001, 1, 'Papier A4', 120.00, 25.20, 10, 12.00, '4100', '110', '10', 'A1', 'P1');
INSERT INTO FACTUURREGEL VALUES ('100', 1, 240001, 2, 'Pennen', 80.00, 16.80, 40, 2.00, '4100', '120', '10', 'A1', 'P1');

-- The name and address records of the relations (creditors "C ", ...) and the delivery addresses
-- (address type, no master code), with their bank accounts.
CREATE TABLE RELATIE ("Administratie" VARCHAR(3), "RelNAW" DECIMAL(9,0), "RelAdresType" VARCHAR(3), "RelRelStamkode" VARCHAR(3), "RelRelatie" VARCHAR(10),
  "RelNaam" VARCHAR(40), "RelSelectiecode" VARCHAR(10) DEFAULT '', "RelZoeknaam" VARCHAR(20), "RelNaam1" VARCHAR(40), "RelNaam2" VARCHAR(40) DEFAULT '',
  "RelNaam3" VARCHAR(40) DEFAULT '', "RelStraat" VARCHAR(40), "RelHuisnummer" DECIMAL(5,0), "RelToevoegingHuisnummer" VARCHAR(6) DEFAULT '',
  "RelPostkode" VARCHAR(10), "RelWoonplaats" VARCHAR(30), "RelEmailadres" VARCHAR(60) DEFAULT '', "RelBurgerServiceNummer" DECIMAL(9,0) DEFAULT 0,
  "RelKvkNummer" VARCHAR(12) DEFAULT '');
CREATE TABLE BANKREKENING ("Administratie" VARCHAR(3), "RelStamkode" VARCHAR(3), "Relatie" VARCHAR(10), "AfwRelatieBGVolgnr" DECIMAL(3,0),
  "RelatieBGBanknummer" VARCHAR(20), "RelatieBGNaamBank" VARCHAR(30), "RelatieBGPlaatsBank" VARCHAR(30), "RelatieBGPostgironummer" VARCHAR(20) DEFAULT '',
  "RelatieIBANNummer" VARCHAR(34));
-- The company (name and address record of the administration) of each administration.
CREATE TABLE BEDRIJF ("Administratie" VARCHAR(3), "NAW" DECIMAL(9,0), "AdresType" VARCHAR(3), "Naam1" VARCHAR(40), "Naam2" VARCHAR(40) DEFAULT '',
  "Naam3" VARCHAR(40) DEFAULT '', "Land" VARCHAR(3), "Zoeknaam" VARCHAR(20), "StatusNAW" VARCHAR(1) DEFAULT '', "Straat" VARCHAR(40), "Huisnummer" DECIMAL(5,0),
  "ToevoegingHuisnummer" VARCHAR(6) DEFAULT '', "Postkode" VARCHAR(10), "Woonplaats" VARCHAR(30), "Telefoon" VARCHAR(20), "Telex" VARCHAR(20) DEFAULT '',
  "Fax" VARCHAR(20) DEFAULT '', "Viditel" VARCHAR(20) DEFAULT '', "Provincie" VARCHAR(20) DEFAULT '');
-- The booking combinations (a code for the description, quantity, price, amount and dimensions of a line).
CREATE TABLE KOMBINATIE ("Administratie" VARCHAR(3), "Kombinatie" VARCHAR(10), "KombinatieNaam" VARCHAR(40), "KombOmschrijving" VARCHAR(40),
  "KombAantal" DECIMAL(11,3), "KombPrijs" DECIMAL(13,2), "KombBedrag" DECIMAL(13,2), "KombRekening" VARCHAR(10), "KombKostenplaats" VARCHAR(10),
  "KombKostendrager" VARCHAR(10), "KombAktiviteit" VARCHAR(10), "KombPrestatie" VARCHAR(10));
-- The BCF table: per account the VAT code and whether its VAT is compensated (J) and may be changed.
CREATE TABLE BCF ("Administratie" VARCHAR(3), "Rekening" VARCHAR(10), "ToerekeningBCFTabel" VARCHAR(3), "VerplichtBCFTabel" VARCHAR(1),
  "WijzigbaarBCFTabel" VARCHAR(1));
-- The column codes of the budget overviews (kind B budget, V commitments, R realisation) and the budgets.
CREATE TABLE KOLOMCODE ("KLDFKolomKode" VARCHAR(3), "KLDFKolomSoort" VARCHAR(1), "KLDFOmschrijving" VARCHAR(40), "KLDFVerkorteNaam" VARCHAR(10));
CREATE TABLE BUDGET ("Administratie" VARCHAR(3), "Boekjaar" VARCHAR(4), "KolomKode" VARCHAR(3), "Rekening" VARCHAR(10), "Kostenplaats" VARCHAR(10),
  "Kostendrager" VARCHAR(10) DEFAULT '', "Aktiviteit" VARCHAR(10) DEFAULT '', "Prestatie" VARCHAR(10) DEFAULT '', "Bedrag" DECIMAL(15,2));
-- The commitments sent to FMS (CreateTransactionLiability) and their lines (CreateMutationLiability).
CREATE TABLE VERPLICHTING ("VPBKVerplichting" DECIMAL(9,0) AUTO_INCREMENT, "Administratie" VARCHAR(3), "Batchnummer" DECIMAL(7,0),
  "VPTRTransaktieVolgnr" DECIMAL(5,0), "VPTRBoekjaar" VARCHAR(4), "VPTRPeriode" DECIMAL(2,0), "VPTRRelStamkode" VARCHAR(3), "VPTRRelatie" VARCHAR(10),
  "VPTROmschrijving" VARCHAR(40), "VPTRStuknummer" VARCHAR(20), "VPTROpdrachtbonnummer" DECIMAL(9,0), "Gebruiker" VARCHAR(10));
CREATE TABLE VERPLICHTINGREGEL ("Administratie" VARCHAR(3), "Batchnummer" DECIMAL(7,0), "VPTRTransaktieVolgnr" DECIMAL(5,0), "VPMUMutatieVolgnr" DECIMAL(5,0),
  "VPMUBoekjaar" VARCHAR(4), "VPMUPeriode" DECIMAL(2,0), "VPMURekening" VARCHAR(10), "VPMUKostenplaats" VARCHAR(10), "VPMUKostendrager" VARCHAR(10),
  "VPMUAktiviteit" VARCHAR(10), "VPMUPrestatie" VARCHAR(10), "VPMUBTWTarief" VARCHAR(3), "VPMUOmschrijving" VARCHAR(40), "VPMUAantal" DECIMAL(11,3),
  "VPMUPrijs" DECIMAL(13,2), "VPMUBedrag" DECIMAL(13,2), "VPMUHerkomst" VARCHAR(25), "GebruikerOnderhoud" VARCHAR(10));

INSERT INTO RELATIE ("Administratie", "RelNAW", "RelAdresType", "RelRelStamkode", "RelRelatie", "RelNaam", "RelZoeknaam", "RelNaam1", "RelStraat",
  "RelHuisnummer", "RelPostkode", "RelWoonplaats", "RelEmailadres") VALUES ('100', 1001, 'C', 'C', '5001', 'Kantoorhandel De Pen', 'DEPEN',
  'Kantoorhandel De Pen', 'Oudegracht', 12, '3511 AB', 'Utrecht', 'verkoop@depen.example.com');
INSERT INTO RELATIE ("Administratie", "RelNAW", "RelAdresType", "RelRelStamkode", "RelRelatie", "RelNaam", "RelZoeknaam", "RelNaam1", "RelStraat",
  "RelHuisnummer", "RelPostkode", "RelWoonplaats", "RelEmailadres") VALUES ('100', 1002, 'C', 'C', '5002', 'Computerhuis Bits', 'BITS',
  'Computerhuis Bits', 'Stationsplein', 3, '3818 LE', 'Amersfoort', 'orders@bits.example.com');
INSERT INTO RELATIE ("Administratie", "RelNAW", "RelAdresType", "RelRelStamkode", "RelRelatie", "RelNaam", "RelZoeknaam", "RelNaam1", "RelStraat",
  "RelHuisnummer", "RelPostkode", "RelWoonplaats") VALUES ('100', 2001, 'AF', '', '', 'Magazijn Noord', 'MAGAZIJN', 'Magazijn Noord', 'Industrieweg', 8,
  '3542 AD', 'Utrecht');
INSERT INTO BANKREKENING VALUES ('100', 'C', '5001', 1, '123456789', 'Voorbeeldbank', 'Utrecht', '', 'NL91ABNA0417164300');
INSERT INTO BEDRIJF ("Administratie", "NAW", "AdresType", "Naam1", "Land", "Zoeknaam", "Straat", "Huisnummer", "Postkode", "Woonplaats", "Telefoon")
  VALUES ('100', 1, 'B', 'Gemeente Voorbeeld', 'NL', 'GEMEENTE', 'Stadhuisplein', 1, '1234 AB', 'Voorbeeld', '012-3456789');
INSERT INTO KOMBINATIE VALUES ('100', 'KB01', 'Kantoor Burgerzaken', 'Kantoorartikelen Burgerzaken', 1, 0, 0, '4100', '110', '10', 'A1', 'P1');
INSERT INTO BCF VALUES ('100', '4100', 'H', 'J', 'J');
INSERT INTO BCF VALUES ('100', '4200', 'H', 'N', 'J');
INSERT INTO KOLOMCODE VALUES ('B01', 'B', 'Begroting', 'Begroting');
INSERT INTO KOLOMCODE VALUES ('V01', 'V', 'Verplichtingen', 'Verplicht');
INSERT INTO KOLOMCODE VALUES ('R01', 'R', 'Realisatie', 'Realisatie');
INSERT INTO BUDGET ("Administratie", "Boekjaar", "KolomKode", "Rekening", "Kostenplaats", "Bedrag") VALUES ('100', '2025', 'B01', '4100', '110', 5000.00);
INSERT INTO BUDGET ("Administratie", "Boekjaar", "KolomKode", "Rekening", "Kostenplaats", "Bedrag") VALUES ('100', '2026', 'B01', '4100', '110', 6000.00);
INSERT INTO BUDGET ("Administratie", "Boekjaar", "KolomKode", "Rekening", "Kostenplaats", "Bedrag") VALUES ('100', '2025', 'R01', '4100', '110', 1250.00);

-- The message file of FMS (FMSRTVMSG): the texts of the codes the programs answer.
CREATE TABLE BERICHT ("MessageId" VARCHAR(7), "Message" VARCHAR(200));
INSERT INTO BERICHT VALUES ('USR0102', 'Rekening is onbekend.');
INSERT INTO BERICHT VALUES ('USR1602', 'Record niet gevonden.');
INSERT INTO BERICHT VALUES ('USR1603', 'Factuur is in bewerking bij een andere gebruiker.');
INSERT INTO BERICHT VALUES ('USR1604', 'Factuur is al afgehandeld.');
INSERT INTO BERICHT VALUES ('USR1605', 'Factuur staat niet op deze locatie.');
INSERT INTO BERICHT VALUES ('USR1606', 'Reden is verplicht.');
INSERT INTO BERICHT VALUES ('USR1607', 'Gebruiker of e-mailadres is verplicht.');
INSERT INTO BERICHT VALUES ('USR1608', 'Gebruiker is onbekend.');
INSERT INTO BERICHT VALUES ('USR1696', 'Geen (verdere) gegevens gevonden.');

-- The scanned image of invoice 240001 (in the document archive, fms-documents on the classpath).
UPDATE FACTUUR SET "IMGDocumentID" = 'DOC240001' WHERE "FKKPFaktuurStuknummer" = 240001;

-- A rejected invoice (by BUDGET2, reason 01) and one whose route is complete but that is not
-- finished (processing status R), for the maintenance lists of the approval.
INSERT INTO FACTUUR ("Administratie", "Batchnummer", "FKKPFaktuurStuknummer", "Boekjaar", "FKKPBoekingsperiode", "RelStamkode", "Relatie",
  "NaamWoonplaats", "FKKPOmschrijving", "Valuta", "ValutaNaamVerkort", "FKKPFaktuurbedrag", "FKKPTeVerantwBedrag", "FKKPFaktuurdatum",
  "FKKPVervaldatum", "FKKPDatumOntvangst", "FKKPExternFaktuurnummer", "FKKPBetalingskenmerk", "RTTBRouteCode", "FKKPHuidigeLocatie", "FKRTVolgnrRoute",
  "FKKPVerwerkingsstatus", "FKKPFactuurAfgekeurd") VALUES ('100', 2, 240004, '2024', 4, 'C', '5002', 'Computerhuis Bits, Amersfoort', 'Beeldschermen',
  'EUR', 'EUR', 1210.00, 1000.00, 20240410, 20240510, 20240411, 'B-81', '', 'STD', 'BUDGET2', 1, 'A', 'J');
INSERT INTO ROUTE ("Administratie", "Batchnummer", "FKKPFaktuurStuknummer", "FKRTVolgnrRoute", "GEBRGebruiker", "FKRTDatumOntvangen",
  "FKRTDatumAfgehandeld", "FKRTFactuurAfgekeurd", "FKRTCodeRedenAfkeuren") VALUES ('100', 2, 240004, 1, 'BUDGET2', 20240411, 20240412, 'J', '01');
INSERT INTO FACTUUR ("Administratie", "Batchnummer", "FKKPFaktuurStuknummer", "Boekjaar", "FKKPBoekingsperiode", "RelStamkode", "Relatie",
  "NaamWoonplaats", "FKKPOmschrijving", "Valuta", "ValutaNaamVerkort", "FKKPFaktuurbedrag", "FKKPTeVerantwBedrag", "FKKPFaktuurdatum",
  "FKKPVervaldatum", "FKKPDatumOntvangst", "FKKPExternFaktuurnummer", "FKKPBetalingskenmerk", "RTTBRouteCode", "FKKPHuidigeLocatie", "FKRTVolgnrRoute",
  "FKKPVerwerkingsstatus") VALUES ('100', 2, 240005, '2024', 4, 'C', '5001', 'Kantoorhandel De Pen, Utrecht', 'Archiefdozen', 'EUR', 'EUR', 96.80,
  80.00, 20240415, 20240515, 20240416, 'F-1077', '', 'STD', '', 1, 'R');
INSERT INTO ROUTE ("Administratie", "Batchnummer", "FKKPFaktuurStuknummer", "FKRTVolgnrRoute", "GEBRGebruiker", "FKRTDatumOntvangen",
  "FKRTDatumAfgehandeld", "FKRTGebrGeaccordeerd") VALUES ('100', 2, 240005, 1, 'BUDGET1', 20240416, 20240417, 'J');

-- The route definitions (the locations of each route code) and how far each user may change the
-- route of an invoice (route location authorisation 0-6).
CREATE TABLE ROUTELOCATIE ("Administratie" VARCHAR(3), "RTTBRouteCode" VARCHAR(10), "RTLKVolgnummerRoute" DECIMAL(3,0), "RTLKLocatie" VARCHAR(10),
  "RTLKGroepscode" VARCHAR(10) DEFAULT '', "RTLKRelatieEnOf" VARCHAR(1) DEFAULT '', "RTLKVolledigGecodeerd" VARCHAR(1) DEFAULT 'N',
  "RTLKBedragVanaf" DECIMAL(13,2) DEFAULT 0);
CREATE TABLE MACHTIGING ("Gebruiker" VARCHAR(10), "Administratie" VARCHAR(3), "GEBRMachtigingRouteloc" VARCHAR(1));
INSERT INTO ROUTELOCATIE ("Administratie", "RTTBRouteCode", "RTLKVolgnummerRoute", "RTLKLocatie") VALUES ('100', 'STD', 1, 'BUDGET1');
INSERT INTO ROUTELOCATIE ("Administratie", "RTTBRouteCode", "RTLKVolgnummerRoute", "RTLKLocatie") VALUES ('100', 'STD', 2, 'BUDGET2');
INSERT INTO ROUTELOCATIE ("Administratie", "RTTBRouteCode", "RTLKVolgnummerRoute", "RTLKLocatie", "RTLKBedragVanaf") VALUES ('100', 'SPOED', 1, 'BEHEER',
  0);
INSERT INTO MACHTIGING VALUES ('BUDGET1', '100', '2');
INSERT INTO MACHTIGING VALUES ('BUDGET2', '100', '2');
INSERT INTO MACHTIGING VALUES ('BEHEER', '100', '6');

-- The approval settings of FMS (ApproveSettings) and the coding right of the users.
CREATE TABLE INSTELLING ("Veld" VARCHAR(40), "Waarde" VARCHAR(40));
INSERT INTO INSTELLING VALUES ('APRFacturenCodToestaan', 'J');
INSERT INTO INSTELLING VALUES ('APRSchermnummerCoderen', '01');
INSERT INTO INSTELLING VALUES ('APRFactuurimageAfb', 'N');
INSERT INTO GEBRUIKERINSTELLING VALUES ('BUDGET1', 'GBEFacturenCoderen', 'J', NULL);
INSERT INTO GEBRUIKERINSTELLING VALUES ('BUDGET2', 'GBEFacturenCoderen', 'J', NULL);
INSERT INTO GEBRUIKERINSTELLING VALUES ('BUDGET1', 'GBEEigenMailinstAanp', 'J', NULL);
INSERT INTO GEBRUIKERINSTELLING VALUES ('BUDGET2', 'GBEEigenMailinstAanp', 'J', NULL);
INSERT INTO GEBRUIKERINSTELLING VALUES ('BUDGET2', 'GBEAfwezigheidOpgeven', 'J', NULL);

-- The input templates of the relations (master code and relation as template code) and their lines.
CREATE TABLE SJABLOON ("ISStamcode" VARCHAR(3), "ISInvoersjabloonCode" VARCHAR(10), "ISInvoersjabloonVolgnr" DECIMAL(3,0), "ISOmschrijving" VARCHAR(40),
  "ISSchermnummer" VARCHAR(2) DEFAULT '01', "ISDirectKiezenJN" VARCHAR(1) DEFAULT 'N', "ISBedrAantOvernJN" VARCHAR(1) DEFAULT 'J');
CREATE TABLE SJABLOONREGEL ("ISStamcode" VARCHAR(3), "ISInvoersjabloonCode" VARCHAR(10), "ISInvoersjabloonVolgnr" DECIMAL(3,0),
  "ISRInvSjabloonRglVnr" DECIMAL(3,0), "ISROmschrijving" VARCHAR(40), "ISRRekening" VARCHAR(10), "ISRKostenplaats" VARCHAR(10) DEFAULT '',
  "ISRKostendrager" VARCHAR(10) DEFAULT '', "ISRActiviteit" VARCHAR(10) DEFAULT '', "ISRPrestatie" VARCHAR(10) DEFAULT '', "ISRAantal" DECIMAL(11,3) DEFAULT 0,
  "ISRPrijs" DECIMAL(13,2) DEFAULT 0, "ISRBedrag" DECIMAL(13,2) DEFAULT 0);
INSERT INTO SJABLOON ("ISStamcode", "ISInvoersjabloonCode", "ISInvoersjabloonVolgnr", "ISOmschrijving") VALUES ('C', '5002', 1, 'Automatisering');
INSERT INTO SJABLOONREGEL ("ISStamcode", "ISInvoersjabloonCode", "ISInvoersjabloonVolgnr", "ISRInvSjabloonRglVnr", "ISROmschrijving", "ISRRekening",
  "ISRKostenplaats", "ISRBedrag") VALUES ('C', '5002', 1, 1, 'Hardware', '4200', '110', 2000.00);
INSERT INTO SJABLOONREGEL ("ISStamcode", "ISInvoersjabloonCode", "ISInvoersjabloonVolgnr", "ISRInvSjabloonRglVnr", "ISROmschrijving", "ISRRekening",
  "ISRKostenplaats", "ISRBedrag") VALUES ('C', '5002', 1, 2, 'Installatie', '4200', '120', 500.00);

-- The screen definitions of FMS (per administration and screen code, those of the approval with
-- VSDApproveschermJN J): the fields in the order of the screen, with the field code (VSIRubriek),
-- label, the property it edits, length, type (P number, U upper case, else text), whether it is
-- input (J/N) and whether it has a lookup (1). Screen 01 is the coding screen of the approval
-- settings.
CREATE TABLE SCHERMRUBRIEK ("Administratie" VARCHAR(3), "VSDSchermCode" VARCHAR(10), "VSDApproveschermJN" VARCHAR(1), "Volgnummer" DECIMAL(3,0),
  "VSIRubriek" VARCHAR(10), "VSIOmschrijving" VARCHAR(30), "RubriekOmschrijving" VARCHAR(40), "VSRRubrieklengte" DECIMAL(3,0), "VSRTypeRubriek" VARCHAR(1),
  "InputField" VARCHAR(1) DEFAULT 'J', "Referencefield" VARCHAR(1) DEFAULT '');
INSERT INTO SCHERMRUBRIEK VALUES ('100', '01', 'J', 1, 'FKRGOMSCHR', 'Omschrijving', 'fKRGOmschrijving', 40, 'A', 'J', '');
INSERT INTO SCHERMRUBRIEK VALUES ('100', '01', 'J', 2, 'FKRGBEDRAG', 'Bedrag', 'fKRGBedrag', 13, 'P', 'J', '');
INSERT INTO SCHERMRUBRIEK VALUES ('100', '01', 'J', 3, 'REKENING', 'Rekening', 'rekening', 10, 'U', 'J', '1');
INSERT INTO SCHERMRUBRIEK VALUES ('100', '01', 'J', 4, 'KOSTENPL', 'Kostenplaats', 'kostenplaats', 10, 'U', 'J', '1');
INSERT INTO SCHERMRUBRIEK VALUES ('100', '01', 'J', 5, 'KOSTENDR', 'Kostendrager', 'kostendrager', 10, 'U', 'J', '1');
INSERT INTO SCHERMRUBRIEK VALUES ('100', '01', 'J', 6, 'AKTIVITEIT', 'Aktiviteit', 'aktiviteit', 10, 'U', 'J', '1');
INSERT INTO SCHERMRUBRIEK VALUES ('100', '01', 'J', 7, 'PRESTATIE', 'Prestatie', 'prestatie', 10, 'U', 'J', '1');
INSERT INTO SCHERMRUBRIEK VALUES ('100', '01', 'J', 8, 'FKRGAANTAL', 'Aantal', 'fKRGAantal', 11, 'P', 'J', '');
INSERT INTO SCHERMRUBRIEK VALUES ('100', '01', 'J', 9, 'FKRGPRIJS', 'Prijs', 'fKRGPrijs', 13, 'P', 'J', '');
INSERT INTO SCHERMRUBRIEK VALUES ('100', '01', 'J', 10, '#DR9TK', 'BTW-bedrag', 'fKRGBTWBedrag', 13, 'P', 'J', '');

-- The budget settings of the commitments per administration (RetrieveBudgetSettings), field by field.
CREATE TABLE BUDGETINSTELLING ("Administratie" VARCHAR(3), "Veld" VARCHAR(40), "Tekst" VARCHAR(200), "Getal" DECIMAL(15,3));
INSERT INTO BUDGETINSTELLING VALUES ('100', 'DVIInstDim1Omschr', 'Rekening', NULL);
INSERT INTO BUDGETINSTELLING VALUES ('100', 'DVIInstDim2Omschr', 'Kostenplaats', NULL);
INSERT INTO BUDGETINSTELLING VALUES ('100', 'DVIInstDagboek', 'VP', NULL);
INSERT INTO BUDGETINSTELLING VALUES ('100', 'DVIInstDefaultAantal', NULL, 1);

-- The bookings of the invoices by system document (Systeemstuk), with the individual columns of
-- the booking (1 and 2 numbers, 3 to 8 texts), for external applications (EKGBXFR, EKCMXFR).
CREATE TABLE BOEKING ("Administratie" VARCHAR(3), "Boekjaar" VARCHAR(4), "Systeemstuk" DECIMAL(9,0), "FKKPFaktuurStuknummer" DECIMAL(9,0),
  "BoekingPeriode" DECIMAL(2,0), "BoekingOmschrijving" VARCHAR(40), "BoekingRekening" VARCHAR(10), "BoekingKostenplaats" VARCHAR(10),
  "BoekingKostendrager" VARCHAR(10), "BoekingAktiviteit" VARCHAR(10), "BoekingPrestatie" VARCHAR(10), "BoekingIndividueel1" DECIMAL(15,2) DEFAULT 0,
  "BoekingIndividueel2" DECIMAL(15,2) DEFAULT 0, "BoekingIndividueel3" VARCHAR(15) DEFAULT '', "BoekingIndividueel4" VARCHAR(15) DEFAULT '',
  "BoekingIndividueel5" VARCHAR(1) DEFAULT '', "BoekingIndividueel6" VARCHAR(1) DEFAULT '', "BoekingIndividueel7" VARCHAR(1) DEFAULT '',
  "BoekingIndividueel8" VARCHAR(1) DEFAULT '');
INSERT INTO BOEKING VALUES ('100', '2024', 7001, 240001, 3, 'Papier en pennen', '4100', '110', '10', 'A1', 'P1', 200.00, 0, 'CONTRACT-17', 'KANTOOR',
  'J', '', '', '');
INSERT INTO BOEKING VALUES ('100', '2024', 7002, 240002, 3, 'Laptops', '4200', '110', '20', 'A1', 'P1', 2500.00, 0, 'CONTRACT-21', 'ICT', 'J', '', '',
  '');
INSERT INTO BOEKING VALUES ('100', '2024', 7003, 240003, 4, 'Bureaustoelen', '4300', '120', '10', 'A1', 'P1', 500.00, 0, '', 'HUISVESTING', 'N', '', '',
  '');
INSERT INTO BERICHT VALUES ('USR0454', 'Relatie is onbekend.');
-- The debtors ("D") of administration 100 that billing invoices, and the banks of the administration
-- by bank code (EKH1XFR and EKHZXFR of RelationPrograms).
INSERT INTO RELATIE ("Administratie", "RelNAW", "RelAdresType", "RelRelStamkode", "RelRelatie", "RelNaam", "RelZoeknaam", "RelNaam1", "RelStraat",
  "RelHuisnummer", "RelPostkode", "RelWoonplaats", "RelEmailadres") VALUES ('100', 3001, 'D', 'D', '12345', 'Huurder Jansen BV', 'HUURDER',
  'Huurder Jansen BV', 'Kerkstraat', 7, '3511 CD', 'Utrecht', 'administratie@huurder.example.com');
INSERT INTO RELATIE ("Administratie", "RelNAW", "RelAdresType", "RelRelStamkode", "RelRelatie", "RelNaam", "RelZoeknaam", "RelNaam1", "RelStraat",
  "RelHuisnummer", "RelPostkode", "RelWoonplaats") VALUES ('100', 3002, 'D', 'D', '12346', 'Sportvereniging De Bal', 'DEBAL',
  'Sportvereniging De Bal', 'Sportlaan', 21, '3818 AB', 'Amersfoort');
CREATE TABLE ADMINISTRATIEBANK ("Administratie" VARCHAR(3), "Bankkode" VARCHAR(2), "Banknaam" VARCHAR(30), "AdmBanknummer" VARCHAR(20),
  "BankGiroWoonplaats" VARCHAR(30), "Land" VARCHAR(3), "AdmBGKIBANNummer" VARCHAR(34), "AdmBankClearingnr" VARCHAR(11));
INSERT INTO ADMINISTRATIEBANK VALUES ('100', '01', 'Voorbeeldbank', '417164300', 'Utrecht', 'NL', 'NL91ABNA0417164300', 'ABNANL2A');

-- The invoice codes (FC) of administration 100 with what they set on an invoice (EKRQXFR): the
-- descriptions of the dimensions, whether reminders (FaktBlokkeerAanmJN) and automatic payment or
-- collection (FaktBlokkeerBetInkas) are blocked.
CREATE TABLE FACTUURCODE ("Administratie" VARCHAR(3), "Faktuurkode" VARCHAR(5), "UitgaandeFactuur" VARCHAR(1) DEFAULT 'J',
  "FaktOmschrijvingKpl" VARCHAR(40) DEFAULT '', "FaktOmschrijvingKdr" VARCHAR(40) DEFAULT '', "FaktOmschrijvingAkt" VARCHAR(40) DEFAULT '',
  "FaktOmschrijvingPrt" VARCHAR(40) DEFAULT '', "FaktBlokkeerBetInkas" VARCHAR(1), "FaktBlokkeerAanmJN" VARCHAR(1), "FaktBlokkeringskode" VARCHAR(1) DEFAULT '');
INSERT INTO STAMGEGEVENS VALUES ('100', 'FC', 'NORM', 'Normale factuur');
INSERT INTO STAMGEGEVENS VALUES ('100', 'FC', 'HUUR', 'Huur, geen aanmaning');
INSERT INTO STAMGEGEVENS VALUES ('100', 'FC', 'BLOK', 'Geblokkeerd');
INSERT INTO FACTUURCODE ("Administratie", "Faktuurkode", "FaktBlokkeerBetInkas", "FaktBlokkeerAanmJN") VALUES ('100', 'NORM', 'N', 'N');
INSERT INTO FACTUURCODE ("Administratie", "Faktuurkode", "FaktBlokkeerBetInkas", "FaktBlokkeerAanmJN") VALUES ('100', 'HUUR', 'N', 'J');
INSERT INTO FACTUURCODE ("Administratie", "Faktuurkode", "FaktBlokkeerBetInkas", "FaktBlokkeerAanmJN", "FaktBlokkeringskode") VALUES ('100', 'BLOK', 'J', 'J', 'B');
-- The day books of administration 100 (master data DB) with the input screen of each (EKP9XFR).
INSERT INTO STAMGEGEVENS VALUES ('100', 'DB', '70', 'Memoriaal');
INSERT INTO STAMGEGEVENS VALUES ('100', 'DB', '80', 'Inkoopboek');
CREATE TABLE DAGBOEK ("Administratie" VARCHAR(3), "Dagboek" VARCHAR(10), "Schermnummer" VARCHAR(10));
INSERT INTO DAGBOEK VALUES ('100', '70', '01');
INSERT INTO DAGBOEK VALUES ('100', '80', '02');
-- The batches of mutations that other applications hand to FMS (EKBGXFR), with their status: O open,
-- G closed (EKGOXFR), V processed, B processed and booked (EK1AXFR, Doorverwerken J).
CREATE TABLE BATCH ("Administratie" VARCHAR(3), "Batchnummer" DECIMAL(7,0), "BatchOmschrijving" VARCHAR(40), "SoortGegevenBatch" VARCHAR(1),
  "Batchsoort" VARCHAR(3), "HerkomstKode" VARCHAR(10), "Module" VARCHAR(4), "Wijzigbaar" VARCHAR(1), "Wisbaar" VARCHAR(1), "Gebruiker" VARCHAR(10),
  "Datum" DECIMAL(8,0), "BatchStatus" VARCHAR(1), "Doorverwerken" VARCHAR(1) DEFAULT '');
-- The mutations of the batches (EKIOXFR, EKIQXFR), each parameter in the column of its name; EMBedrag as sent (matching sends cents).
CREATE TABLE MUTATIE ("Administratie" VARCHAR(3), "Batchnummer" DECIMAL(7,0), "EMVolgnummer" DECIMAL(7,0), "EMTransaktienummer" DECIMAL(7,0),
  "EMSoortGegeven" VARCHAR(1), "EMBoekjaar" VARCHAR(4), "EMBoekingsperiode" DECIMAL(3,0), "EMDagboek" VARCHAR(10), "EMSchermnummer" VARCHAR(10),
  "EMBoekdatum" DECIMAL(8,0), "EMBedragsteken" VARCHAR(1), "EMBedrag" DECIMAL(15,2), "EMAantal" DECIMAL(13,3), "EMRekening" VARCHAR(20),
  "EMKostenplaats" VARCHAR(20), "EMKostendrager" VARCHAR(20), "EMAktiviteit" VARCHAR(20), "EMPrestatie" VARCHAR(20), "EMRelatieStamkode" VARCHAR(3),
  "EMRelatie" VARCHAR(20), "EMFaktNummer" DECIMAL(15,0), "EMFaktDatum" DECIMAL(8,0), "EMStuknummer" VARCHAR(20), "EMOmschrijving" VARCHAR(60),
  "EMIndividueel1" VARCHAR(30), "EMIndividueel2" VARCHAR(30), "EMIndividueel3" VARCHAR(30), "EMIndividueel4" VARCHAR(30), "EMIndividueel5" VARCHAR(30),
  "EMIndividueel6" VARCHAR(30), "EMIndividueel7" VARCHAR(30), "EMIndividueel8" VARCHAR(30));
INSERT INTO BERICHT VALUES ('USR0100', 'Dagboek is onbekend.');
INSERT INTO BERICHT VALUES ('USR0103', 'Kostenplaats is onbekend.');
INSERT INTO BERICHT VALUES ('USR0104', 'Kostendrager is onbekend.');
INSERT INTO BERICHT VALUES ('USR0105', 'Aktiviteit is onbekend.');
INSERT INTO BERICHT VALUES ('USR0106', 'Prestatie is onbekend.');
INSERT INTO BERICHT VALUES ('USR0110', 'Batch is onbekend of niet meer open.');
